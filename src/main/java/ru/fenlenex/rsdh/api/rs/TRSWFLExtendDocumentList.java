/*
 * Holds one document row of a wider workflow listing as mutable fields. Compared with the shorter
 * document record it adds a last command id and name, a last command user and note, and a single
 * string of enabled commands. The constructor sets all twenty-two fields positionally, and each
 * getter/setter pair reads or replaces one field. getItem resolves the document by passing
 * objClassCode and documentId to ObjectsFactory. Nothing is validated, so any field may be null.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLExtendDocumentList
{
    /**
     * documentId is half of the getItem key; the code, name, note, creation moment and creator
     * beside it are only stored.
     */
    protected BigDecimal        documentId;
    protected String            documentCode;
    protected String            documentName;
    protected String            documentNote;
    /**
     * Timestamp is mutable and this field keeps the caller's object by reference, so a later
     * change to that object, whether made by the caller or through the getter's return value, also
     * changes what this record holds.
     */
    protected Timestamp         documentCreated;
    protected String            documentCreator;

    /**
     * Ids and their codes and names are stored independently. Replacing an id with a setter does
     * not update the code or name, so the row can end up describing two different schemes or
     * states.
     */
    protected BigDecimal        processSchemeId;
    protected String            processSchemeCode;
    protected String            processSchemeName;

    protected BigDecimal        currentStateId;
    protected String            currentStateCode;
    protected String            currentStateName;

    /**
     * Stored and returned as a BigDecimal; this class applies no range check or arithmetic to it.
     */
    protected BigDecimal        activity;

    protected Timestamp         lastStateMoment;
    /**
     * lastCommandId, lastCommandCode and lastCommandName are separate values with no consistency
     * check between them.
     */
    protected BigDecimal        lastCommandId;
    protected String            lastCommandCode;
    protected String            lastCommandName;

    /**
     * Like the other Timestamp fields, this is the caller's object, not a copy.
     */
    protected Timestamp         lastCommandMoment;
    protected String            lastCommandUser;
    protected String            lastCommandNote;

    /**
     * Kept as one String exactly as passed in. This class neither splits nor parses it, so any
     * format is left to the code that reads it.
     */
    protected String            enableCommandList;
    /**
     * objClassCode is the class half of the getItem key. Here it is the last constructor argument,
     * the twenty-second, unlike the shorter document record where it comes fifteenth, so the two
     * constructors cannot be called with the same argument list.
     */
    protected String            objClassCode;

    //--------------------------------------------------------------------------

    public TRSWFLExtendDocumentList( BigDecimal _documentId, String _documentCode, String _documentName, String _documentNote,
            Timestamp _documentCreated, String _documentCreator, BigDecimal _processSchemeId, String _processSchemeCode, String _processSchemeName,
            BigDecimal _currentStateId, String _currentStateCode, String _currentStateName, BigDecimal _activity, Timestamp _lastStateMoment,
            BigDecimal _lastCommandId, String _lastCommandCode, String _lastCommandName, Timestamp _lastCommandMoment,
            String _lastCommandUser, String _lastCommandNote, String _enableCommandList, String _objClassCode )
    {
        // Twenty-two positional arguments with many adjacent Strings. For example, swapping
        // _lastCommandUser and _lastCommandNote, or _enableCommandList and _objClassCode, compiles
        // silently; the second swap would send the command string to the factory as a class code.
        this.documentId = _documentId;
        this.documentCode = _documentCode;
        this.documentName = _documentName;
        this.documentNote = _documentNote;
        // The Timestamp arguments are stored as references, so the caller and this record share
        // the same objects.
        this.documentCreated = _documentCreated;
        this.documentCreator = _documentCreator;

        this.processSchemeId = _processSchemeId;
        this.processSchemeCode = _processSchemeCode;
        this.processSchemeName = _processSchemeName;

        this.currentStateId = _currentStateId;
        this.currentStateCode = _currentStateCode;
        this.currentStateName = _currentStateName;

        // activity and lastStateMoment come before the last-command group in the argument list,
        // matching the order in which the fields are declared.
        this.activity = _activity;
        this.lastStateMoment = _lastStateMoment;
        this.lastCommandId = _lastCommandId;
        this.lastCommandCode = _lastCommandCode;
        this.lastCommandName = _lastCommandName;
        
        this.lastCommandMoment = _lastCommandMoment;
        this.lastCommandUser = _lastCommandUser;
        this.lastCommandNote = _lastCommandNote;

        this.enableCommandList = _enableCommandList;
        this.objClassCode = _objClassCode;
    }

    /**
     * No result is cached: each call asks the factory again with the current key. An SQLException
     * from the factory propagates to the caller.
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

    public void setLastCommandId( BigDecimal lastCommandId )
    {
        this.lastCommandId = lastCommandId;
    }

    public BigDecimal getLastCommandId()
    {
        return lastCommandId;
    }

    public void setLastCommandCode( String lastCommandCode )
    {
        this.lastCommandCode = lastCommandCode;
    }

    public String getLastCommandCode()
    {
        return lastCommandCode;
    }

    public void setLastCommandName( String lastCommandName )
    {
        this.lastCommandName = lastCommandName;
    }

    public String getLastCommandName()
    {
        return lastCommandName;
    }

    public void setLastCommandMoment( Timestamp lastCommandMoment )
    {
        this.lastCommandMoment = lastCommandMoment;
    }

    public Timestamp getLastCommandMoment()
    {
        return lastCommandMoment;
    }

    public void setLastCommandUser( String lastCommandUser )
    {
        this.lastCommandUser = lastCommandUser;
    }

    public String getLastCommandUser()
    {
        return lastCommandUser;
    }

    public void setLastCommandNote( String lastCommandNote )
    {
        this.lastCommandNote = lastCommandNote;
    }

    public String getLastCommandNote()
    {
        return lastCommandNote;
    }

    /**
     * Replaces the whole string at once; the class offers no way to add or remove a single entry.
     */
    public void setEnableCommandList( String enableCommandList )
    {
        this.enableCommandList = enableCommandList;
    }

    public String getEnableCommandList()
    {
        return enableCommandList;
    }

    /**
     * Changing this value alone keeps the current documentId, so the next getItem call pairs the
     * new class with the old id.
     */
    public void setObjClassCode( String objClassCode )
    {
        this.objClassCode = objClassCode;
    }

    public String getObjClassCode()
    {
        return objClassCode;
    }

}
