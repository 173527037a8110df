/*
 * Pairs a role with a command in one mutable record, each side carrying an id, a code, a name and
 * a note. The constructor takes the four role values first and then the four command values, in
 * the same order as the fields. Each getter/setter pair reads or replaces a single field. The
 * class has no lookup method, and the ids are kept only as plain values.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

public class TRSWFLCommandAccessList
{
    /**
     * No field is checked, so a null id or code is stored as is. The fields are protected, so
     * subclasses and classes in this package can change them without the setters.
     */
    protected BigDecimal        roleId;
    protected String            roleCode;
    protected String            roleName;
    protected String            roleNote;

    /**
     * The command fields are independent of the role fields. Setting a command id does not update
     * its code, name or note, so a partly changed record can describe two different commands.
     */
    protected BigDecimal        commandId;
    protected String            commandCode;
    protected String            commandName;
    protected String            commandNote;

    //--------------------------------------------------------------------------

    public TRSWFLCommandAccessList( BigDecimal _roleId, String _roleCode, String _roleName, String _roleNote,
                                    BigDecimal _commandId, String _commandCode, String _commandName, String _commandNote )
    {
        // Both ids are BigDecimal and all six text values are String, so swapping, for example,
        // _roleName with _commandName compiles but silently mixes role and command text.
        roleId = _roleId;
        roleCode = _roleCode;
        roleName = _roleName;
        roleNote = _roleNote;

        commandId = _commandId;
        commandCode = _commandCode;
        commandName = _commandName;
        commandNote = _commandNote;
    }

    //--------------------------------------------------------------------------

    public void setRoleId( BigDecimal roleId )
    {
        this.roleId = roleId;
    }

    public BigDecimal getRoleId()
    {
        return roleId;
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

    public void setRoleNote( String roleNote )
    {
        this.roleNote = roleNote;
    }

    public String getRoleNote()
    {
        return roleNote;
    }

    public void setCommandId( BigDecimal commandId )
    {
        this.commandId = commandId;
    }

    public BigDecimal getCommandId()
    {
        return commandId;
    }

    public void setCommandCode( String commandCode )
    {
        this.commandCode = commandCode;
    }

    public String getCommandCode()
    {
        return commandCode;
    }

    public void setCommandName( String commandName )
    {
        this.commandName = commandName;
    }

    public String getCommandName()
    {
        return commandName;
    }

    public void setCommandNote( String commandNote )
    {
        this.commandNote = commandNote;
    }

    public String getCommandNote()
    {
        return commandNote;
    }

}
