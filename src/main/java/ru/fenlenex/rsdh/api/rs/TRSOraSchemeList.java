/*
 * Holds one row made of a scheme code and its comment. The constructor fills both strings and the
 * setters replace them. Nothing is checked, so either value may be null or empty.
 */
package ru.fenlenex.rsdh.api.rs;

public class TRSOraSchemeList
{
    protected String oraSchemeCode;
    protected String oraSchemeComment;

    public TRSOraSchemeList(String AoraSchemeCode, String AoraSchemeComment)
    {
        oraSchemeCode = AoraSchemeCode;
        oraSchemeComment = AoraSchemeComment;
    }

    public void setOraSchemeCode(String AoraSchemeCode)
    {
        oraSchemeCode = AoraSchemeCode;
    }

    public String getOraSchemeCode()
    {
        return oraSchemeCode;
    }

    public void setOraSchemeComment(String AoraSchemeComment)
    {
        oraSchemeComment = AoraSchemeComment;
    }

    public String getOraSchemeComment()
    {
        return oraSchemeComment;
    }

}
