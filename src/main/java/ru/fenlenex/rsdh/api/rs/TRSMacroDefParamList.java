/*
 * Holds one parameter of a macro descriptor: its code, order number and default value. Each is set
 * in the constructor and can be replaced through a setter.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * Позиция коллекции параметров описателя макроса
 */
public class TRSMacroDefParamList {

    protected String mDParamCode;
    /**
     * Kept as a BigDecimal exactly as given; this class does not sort entries by it or check that
     * the numbers are unique or contiguous.
     */
    protected BigDecimal mDParamOrderNum;
    protected String mDParamDefValue;

    public TRSMacroDefParamList(String mDParamCode, BigDecimal mDParamOrderNum, String mDParamDefValue) {
        this.mDParamCode = mDParamCode;
        this.mDParamOrderNum = mDParamOrderNum;
        this.mDParamDefValue = mDParamDefValue;
    }

    public void setMDParamCode(String mDParamCode) {
        this.mDParamCode = mDParamCode;
    }

    public String getMDParamCode() {
        return this.mDParamCode;
    }

    public void setMDParamOrderNum(BigDecimal mDParamOrderNum) {
        this.mDParamOrderNum = mDParamOrderNum;
    }

    public BigDecimal getMDParamOrderNum() {
        return this.mDParamOrderNum;
    }

    public void setMDParamDefValue(String mDParamDefValue) {
        this.mDParamDefValue = mDParamDefValue;
    }

    public String getMDParamDefValue() {
        return this.mDParamDefValue;
    }
}
