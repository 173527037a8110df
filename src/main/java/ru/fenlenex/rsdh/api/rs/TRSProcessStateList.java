/*
 * Holds one row of process-state data: id, code, name, note, process scheme id, entry and exit
 * action strings, and a numeric close action. Values are stored as given through the constructor
 * and setters. getItem resolves the row into a full object by passing the fixed class code
 * "TWFLProcessState" and stateId to ObjectsFactory.createObjById. That makes stateId the only
 * field the resolution depends on.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSProcessStateList
{
    protected BigDecimal stateId;
    protected String stateCode;
    protected String stateName;
    protected String note;
    protected BigDecimal processSchemeId;
    protected String entryAction;
    protected String exitAction;
    /**
     * Unlike entryAction and exitAction, which are strings, this is a BigDecimal, so it holds a
     * number rather than action text.
     */
    protected BigDecimal closeAction;

    /**
     * Eight positional arguments; the three Strings for code, name and note sit side by side, so a
     * swap among them compiles silently.
     */
    public TRSProcessStateList(BigDecimal AstateId, String AstateCode, String AstateName, String Anote, BigDecimal AprocessSchemeId, String AentryAction, String AexitAction, BigDecimal AcloseAction)
    {
        stateId = AstateId;
        stateCode = AstateCode;
        stateName = AstateName;
        note = Anote;
        processSchemeId = AprocessSchemeId;
        entryAction = AentryAction;
        exitAction = AexitAction;
        closeAction = AcloseAction;
    }

    /**
     * Строчный объект.
     *
     * @return Строчный объект.
     * @throws java.sql.SQLException
     */
    public TObjectType getItem() throws SQLException
    {
        // The class code is a constant rather than a value read from the row, so every row
        // resolves under the same class whatever its other fields hold. The id is read through
        // getStateId, so a subclass override or a later setStateId changes the target. A null id
        // is passed on unchanged, and any SQLException reaches the caller.
        return ObjectsFactory.createObjById("TWFLProcessState", getStateId());
    }


    public void setStateId(BigDecimal AstateId)
    {
        stateId = AstateId;
    }

    public BigDecimal getStateId()
    {
        return stateId;
    }

    public void setStateCode(String AstateCode)
    {
        stateCode = AstateCode;
    }

    public String getStateCode()
    {
        return stateCode;
    }

    public void setStateName(String AstateName)
    {
        stateName = AstateName;
    }

    public String getStateName()
    {
        return stateName;
    }

    public void setNote(String Anote)
    {
        note = Anote;
    }

    public String getNote()
    {
        return note;
    }

    public void setProcessSchemeId(BigDecimal AprocessSchemeId)
    {
        processSchemeId = AprocessSchemeId;
    }

    public BigDecimal getProcessSchemeId()
    {
        return processSchemeId;
    }

    public void setEntryAction(String AentryAction)
    {
        entryAction = AentryAction;
    }

    public String getEntryAction()
    {
        return entryAction;
    }

    public void setExitAction(String AexitAction)
    {
        exitAction = AexitAction;
    }

    public String getExitAction()
    {
        return exitAction;
    }

    public void setCloseAction(BigDecimal AcloseAction)
    {
        closeAction = AcloseAction;
    }

    public BigDecimal getCloseAction()
    {
        return closeAction;
    }

}
