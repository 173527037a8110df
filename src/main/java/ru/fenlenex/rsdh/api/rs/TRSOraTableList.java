/*
 * Holds one row of four strings: a unique code, the table's scheme, the table code and its
 * comment. The constructor fills them, and after that only the paired setters change them. Null or
 * empty values are accepted without checks.
 */
package ru.fenlenex.rsdh.api.rs;

public class TRSOraTableList
{
    protected String uniqueCode;
    protected String oraTableScheme;
    protected String oraTableCode;
    protected String oraTableComment;

    /**
     * The arguments are stored in the order given, so the unique code comes first and the comment
     * last. All four share the type String, so a swapped pair compiles without warning and only
     * shows up as wrong data.
     */
    public TRSOraTableList(String AuniqueCode, String AoraTableScheme, String AoraTableCode, String AoraTableComment)
    {
        uniqueCode = AuniqueCode;
        oraTableScheme = AoraTableScheme;
        oraTableCode = AoraTableCode;
        oraTableComment = AoraTableComment;
    }

    public void setUniqueCode(String AuniqueCode)
    {
        uniqueCode = AuniqueCode;
    }

    public String getUniqueCode()
    {
        return uniqueCode;
    }

    public void setOraTableScheme(String AoraTableScheme)
    {
        oraTableScheme = AoraTableScheme;
    }

    public String getOraTableScheme()
    {
        return oraTableScheme;
    }

    public void setOraTableCode(String AoraTableCode)
    {
        oraTableCode = AoraTableCode;
    }

    public String getOraTableCode()
    {
        return oraTableCode;
    }

    public void setOraTableComment(String AoraTableComment)
    {
        oraTableComment = AoraTableComment;
    }

    public String getOraTableComment()
    {
        return oraTableComment;
    }

}
