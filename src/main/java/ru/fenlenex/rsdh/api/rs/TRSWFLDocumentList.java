/*
 * Holds one document row from a workflow listing as mutable fields. Those fields cover the
 * document itself, its process scheme, its current state, a numeric activity value, the last state
 * moment, an object class code and details of the last command. The constructor sets all nineteen
 * fields positionally, and each getter/setter pair reads or replaces one field. getItem resolves
 * the document by handing objClassCode and documentId to ObjectsFactory. Nothing is validated, so
 * any field may hold null.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLDocumentList
{
    /**
     * documentId is half of the getItem key; the code, name and note beside it are only stored and
     * are not consulted by any method here.
     */
    protected BigDecimal        documentId;
    protected String            documentCode;
    protected String            documentName;
    protected String            documentNote;
    /**
     * Timestamp is mutable and is kept by reference, not copied. A caller that later changes the
     * Timestamp it passed in, or one it got back from a getter, changes the value held here as
     * well.
     */
    protected Timestamp         documentCreated;
    protected String            documentCreator;

    /**
     * Scheme and state ids are stored next to their code and name but are not kept in step.
     * Replacing an id with its setter leaves the old code and name in place.
     */
    protected BigDecimal        processSchemeId;
    protected String            processSchemeCode;
    protected String            processSchemeName;

    protected BigDecimal        currentStateId;
    protected String            currentStateCode;
    protected String            currentStateName;

    /**
     * Stored and returned as a BigDecimal with no range check or arithmetic applied in this class.
     */
    protected BigDecimal        activity;

    protected Timestamp         lastStateMoment;
    /**
     * objClassCode, not any of the scheme or state fields, supplies the class half of the getItem
     * key. In the constructor it is the fifteenth argument, between _lastStateMoment and
     * _lastCommandCode.
     */
    protected String            objClassCode;

    /**
     * The last-command fields are filled independently, so a row may carry a command code with a
     * null user, comment or moment.
     */
    protected String            lastCommandCode;
    protected String            lastUser;
    protected String            lastCommandComment;
    protected Timestamp         lastCommandMoment;

    //--------------------------------------------------------------------------

    public TRSWFLDocumentList( BigDecimal _documentId, String _documentCode, String _documentName, String _documentNote, Timestamp _documentCreated,
                               String _documentCreator, BigDecimal _processSchemeId, String _processSchemeCode, String _processSchemeName,
                               BigDecimal _currentStateId, String _currentStateCode, String _currentStateName, BigDecimal _activity,
                               Timestamp _lastStateMoment, String _objClassCode, String _lastCommandCode, String _lastUser,
                               String _lastCommandComment, Timestamp _lastCommandMoment )
    {
        // Nineteen positional arguments with long runs of adjacent String parameters. For example,
        // swapping _lastCommandCode and _lastUser compiles and stores each value in the other's
        // field, so callers must follow the declared order exactly.
        this.documentId = _documentId;
        this.documentCode = _documentCode;
        this.documentName = _documentName;
        this.documentNote = _documentNote;
        // Stores the caller's Timestamp object itself, so the same object is shared with the
        // caller from here on.
        this.documentCreated = _documentCreated;
        this.documentCreator = _documentCreator;

        this.processSchemeId = _processSchemeId;
        this.processSchemeCode = _processSchemeCode;
        this.processSchemeName = _processSchemeName;

        this.currentStateId = _currentStateId;
        this.currentStateCode = _currentStateCode;
        this.currentStateName = _currentStateName;

        this.activity = _activity;
        this.lastStateMoment = _lastStateMoment;
        this.objClassCode = _objClassCode;

        this.lastCommandCode = _lastCommandCode;
        this.lastUser = _lastUser;
        this.lastCommandComment = _lastCommandComment;
        this.lastCommandMoment = _lastCommandMoment;
    }

    /**
     * Nothing is cached: every call asks the factory again using the current objClassCode and
     * documentId. An SQLException from the factory is passed on to the caller.
     */
    public TObjectType getItem() throws SQLException
    {
        // Reads through the getters, so a subclass overriding getObjClassCode or getDocumentId
        // changes which object is resolved.
        return ObjectsFactory.createObjById(this.getObjClassCode(), this.getDocumentId());
    }

    //--------------------------------------------------------------------------

    public void setDocumentId( BigDecimal documentId )
    {
        this.documentId = documentId;
    }

    public BigDecimal getDocumentId()
    {
        return documentId;
    }

    public void setDocumentCode( String documentCode )
    {
        this.documentCode = documentCode;
    }

    public String getDocumentCode()
    {
        return documentCode;
    }

    public void setDocumentName( String documentName )
    {
        this.documentName = documentName;
    }

    public String getDocumentName()
    {
        return documentName;
    }

    public void setDocumentNote( String documentNote )
    {
        this.documentNote = documentNote;
    }

    public String getDocumentNote()
    {
        return documentNote;
    }

    public void setDocumentCreated( Timestamp documentCreated )
    {
        this.documentCreated = documentCreated;
    }

    public Timestamp getDocumentCreated()
    {
        return documentCreated;
    }

    public void setDocumentCreator( String documentCreator )
    {
        this.documentCreator = documentCreator;
    }

    public String getDocumentCreator()
    {
        return documentCreator;
    }

    public void setProcessSchemeId( BigDecimal processSchemeId )
    {
        this.processSchemeId = processSchemeId;
    }

    public BigDecimal getProcessSchemeId()
    {
        return processSchemeId;
    }

    public void setProcessSchemeCode( String processSchemeCode )
    {
        this.processSchemeCode = processSchemeCode;
    }

    public String getProcessSchemeCode()
    {
        return processSchemeCode;
    }

    public void setProcessSchemeName( String processSchemeName )
    {
        this.processSchemeName = processSchemeName;
    }

    public String getProcessSchemeName()
    {
        return processSchemeName;
    }

    public void setCurrentStateId( BigDecimal currentStateId )
    {
        this.currentStateId = currentStateId;
    }

    public BigDecimal getCurrentStateId()
    {
        return currentStateId;
    }

    public void setCurrentStateCode( String currentStateCode )
    {
        this.currentStateCode = currentStateCode;
    }

    public String getCurrentStateCode()
    {
        return currentStateCode;
    }

    public void setCurrentStateName( String currentStateName )
    {
        this.currentStateName = currentStateName;
    }

    public String getCurrentStateName()
    {
        return currentStateName;
    }

    public void setActivity( BigDecimal activity )
    {
        this.activity = activity;
    }

    public BigDecimal getActivity()
    {
        return activity;
    }

    public void setLastStateMoment( Timestamp lastStateMoment )
    {
        this.lastStateMoment = lastStateMoment;
    }

    public Timestamp getLastStateMoment()
    {
        return lastStateMoment;
    }

    /**
     * Changing this value changes the class used by the next getItem call, while documentId stays
     * the same.
     */
    public void setObjClassCode( String objClassCode )
    {
        this.objClassCode = objClassCode;
    }

    public String getObjClassCode()
    {
        return objClassCode;
    }

    public void setLastCommandCode( String lastCommandCode )
    {
        this.lastCommandCode = lastCommandCode;
    }

    public String getLastCommandCode()
    {
        return lastCommandCode;
    }

    public void setLastUser( String lastUser )
    {
        this.lastUser = lastUser;
    }

    public String getLastUser()
    {
        return lastUser;
    }

    public void setLastCommandComment( String lastCommandComment )
    {
        this.lastCommandComment = lastCommandComment;
    }

    public String getLastCommandComment()
    {
        return lastCommandComment;
    }

    /**
     * Keeps the given Timestamp by reference, as the constructor does.
     */
    public void setLastCommandMoment( Timestamp lastCommandMoment )
    {
        this.lastCommandMoment = lastCommandMoment;
    }

    public Timestamp getLastCommandMoment()
    {
        return lastCommandMoment;
    }

}
