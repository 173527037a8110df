/*
 * Holds one row linking a role to a subject, with the role's id, code and name and the subject's
 * id, class code, class name, code and name. The constructor sets all eight fields in declaration
 * order, and each getter/setter pair reads or replaces one field. getItem resolves the subject,
 * not the role, by passing the subject class code and subject id to ObjectsFactory. No value is
 * checked, so nulls are kept as given.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLDocumentUserList
{
    /**
     * The role fields are stored only; getItem does not use them, so a change to roleID has no
     * effect on which object it returns.
     */
    protected BigDecimal        roleID;
    protected String            roleCode;
    protected String            roleName;

    protected BigDecimal        subjectId;
    /**
     * subjClassCode is the class half of the getItem key, whereas subjClassName is only stored and
     * is never consulted.
     */
    protected String            subjClassCode;
    protected String            subjClassName;
    protected String            subjectCode;
    protected String            subjName;

    //--------------------------------------------------------------------------

    public TRSWFLDocumentUserList( BigDecimal _roleID, String _roleCode, String _roleName, BigDecimal _subjectId, String _subjClassCode,
                                   String _subjClassName, String _subjectCode, String _subjName )
    {
        // The three role arguments come first, then the five subject arguments. Several Strings
        // are adjacent, for example _subjClassCode and _subjClassName, so swapping them compiles
        // but passes a name where getItem expects a class code.
        roleID = _roleID;
        roleCode = _roleCode;
        roleName = _roleName;
        
        subjectId = _subjectId;
        subjClassCode = _subjClassCode;
        subjClassName = _subjClassName;
        subjectCode = _subjectCode;
        subjName = _subjName;
    }

    /**
     * Every call queries the factory afresh with the current subject key. An SQLException is
     * passed to the caller.
     */
    public TObjectType getItem() throws SQLException
    {
        // Reading through the getters lets a subclass override which subject class code and id are
        // resolved.
        return ObjectsFactory.createObjById(this.getSubjClassCode(), this.getSubjectId());
    }

    //--------------------------------------------------------------------------

    public void setRoleID( BigDecimal roleID )
    {
        this.roleID = roleID;
    }

    public BigDecimal getRoleID()
    {
        return roleID;
    }

    public void setRoleCode( String roleCode )
    {
        this.roleCode = roleCode;
    }

    public String getRoleCode()
    {
        return roleCode;
    }

    public void setRoleName( String roleName )
    {
        this.roleName = roleName;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public void setSubjectId( BigDecimal subjectId )
    {
        this.subjectId = subjectId;
    }

    public BigDecimal getSubjectId()
    {
        return subjectId;
    }

    /**
     * Changing the class code alone keeps the old subjectId, so the next getItem call pairs the
     * new class with the old id.
     */
    public void setSubjClassCode( String subjClassCode )
    {
        this.subjClassCode = subjClassCode;
    }

    public String getSubjClassCode()
    {
        return subjClassCode;
    }

    public void setSubjClassName( String subjClassName )
    {
        this.subjClassName = subjClassName;
    }

    public String getSubjClassName()
    {
        return subjClassName;
    }

    public void setSubjectCode( String subjectCode )
    {
        this.subjectCode = subjectCode;
    }

    public String getSubjectCode()
    {
        return subjectCode;
    }

    public void setSubjName( String subjName )
    {
        this.subjName = subjName;
    }

    public String getSubjName()
    {
        return subjName;
    }

}
