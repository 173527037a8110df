/*
 * Stores four values set once in the constructor and returned unchanged by the getters, with no
 * setters or checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One interface method row: interface method id, class method id, method code and name.
 */
public class TRSInterfaceMethodList {

  protected BigDecimal interfaceMethodId;
  protected BigDecimal methodId;
  protected String methodCode;
  protected String methodName;

  /**
   * The two BigDecimal ids come first and share a type. Passing them in the wrong order compiles
   * and swaps the interface method id with the class method id.
   */
  public TRSInterfaceMethodList(
      BigDecimal interfaceMethodId,
      BigDecimal methodId,
      String methodCode,
      String methodName
      ) {
    this.interfaceMethodId = interfaceMethodId;
    this.methodId = methodId;
    this.methodCode = methodCode;
    this.methodName = methodName;
  }

  public BigDecimal getInterfaceMethodId() {
    return interfaceMethodId;
  }

  public BigDecimal getMethodId() {
    return methodId;
  }

  public String getMethodCode() {
    return methodCode;
  }

  public String getMethodName() {
    return methodName;
  }
}
