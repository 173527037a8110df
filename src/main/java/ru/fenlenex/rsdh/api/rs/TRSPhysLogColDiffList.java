/*
 * Holds one row with a column code, two description strings (Rep and DB) and two boolean flags
 * named dwh_col_null and sys_col_null. The class only stores and returns these values and computes
 * no difference between the two descriptions itself.
 */
package ru.fenlenex.rsdh.api.rs;

public class TRSPhysLogColDiffList
{
    protected String columnCode;
    protected String columnRepDescription;
    protected String columnDBDescription;
    /**
     * Primitive booleans can never be null, so a source row with no value here must be mapped to
     * true or false before the constructor is called.
     */
    protected boolean dwh_col_null;
    protected boolean sys_col_null;

    public TRSPhysLogColDiffList(String AcolumnCode, String AcolumnRepDescription, String AcolumnDBDescription, boolean Adwh_col_null, boolean Asys_col_null)
    {
        columnCode = AcolumnCode;
        columnRepDescription = AcolumnRepDescription;
        columnDBDescription = AcolumnDBDescription;
        dwh_col_null = Adwh_col_null;
        sys_col_null = Asys_col_null;
    }

    public void setColumnCode(String AcolumnCode)
    {
        columnCode = AcolumnCode;
    }

    public String getColumnCode()
    {
        return columnCode;
    }

    public void setColumnRepDescription(String AcolumnRepDescription)
    {
        columnRepDescription = AcolumnRepDescription;
    }

    public String getColumnRepDescription()
    {
        return columnRepDescription;
    }

    public void setColumnDBDescription(String AcolumnDBDescription)
    {
        columnDBDescription = AcolumnDBDescription;
    }

    public String getColumnDBDescription()
    {
        return columnDBDescription;
    }

    public void setDwh_col_null(boolean Adwh_col_null)
    {
        dwh_col_null = Adwh_col_null;
    }

    /**
     * The getter starts with "is" and the field is a primitive boolean, so JavaBeans introspection
     * exposes it as the readable property dwh_col_null, paired with setDwh_col_null.
     */
    public boolean isDwh_col_null()
    {
        return dwh_col_null;
    }

    public void setSys_col_null(boolean Asys_col_null)
    {
        sys_col_null = Asys_col_null;
    }

    public boolean isSys_col_null()
    {
        return sys_col_null;
    }

}
