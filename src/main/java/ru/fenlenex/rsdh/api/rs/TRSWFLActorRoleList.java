/*
 * Holds one role row as four values stored once by the constructor and returned unchanged by the
 * getters, with no setters or checks.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One actor role row of a process scheme: id, code, name and note.
 */
public class TRSWFLActorRoleList {

    protected BigDecimal roleId;
    protected String roleCode;
    protected String roleName;
    protected String roleNote;

    /**
     * After the BigDecimal id come three Strings in the order code, name, note. Swapping any two
     * of them compiles silently.
     */
    public TRSWFLActorRoleList(final BigDecimal roleId, final String roleCode, final String roleName,
            final String roleNote) {
        this.roleId = roleId;
        this.roleCode = roleCode;
        this.roleName = roleName;
        this.roleNote = roleNote;
    }

    public BigDecimal getRoleId() {
        return roleId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNote() {
        return roleNote;
    }
}
