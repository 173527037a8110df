/*
 * Holds one attribute value row as mutable fields: the same id, class code, code, name and string
 * value as a user parameter record, plus four boolean flags. The constructor sets all nine fields
 * in declaration order. Each getter/setter pair reads or replaces one field, and getItem resolves
 * the class code and id pair through ObjectsFactory. Values are not checked on the way in or out.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSWFLAttrValueList
{
    /**
     * The id and class code form the key that getItem passes to the factory; they are not tied
     * together, so setting one without the other yields a key mixing two rows.
     */
    protected BigDecimal        userObjectParamId;
    protected String            userObjectParamClassCode;
    protected String            userObjectParamCode;
    protected String            userObjectParamName;
    protected String            userObjectParamValue;

    /**
     * The four flags are only stored and returned; nothing here reads them or checks them against
     * one another, so any combination is accepted, for example readOnly and onEnterNotNull both
     * true.
     */
    protected boolean           hidden;
    protected boolean           readOnly;
    protected boolean           onExitNotNull;
    protected boolean           onEnterNotNull;

    //--------------------------------------------------------------------------

    public TRSWFLAttrValueList( BigDecimal _userObjectParamId, String _userObjectParamClassCode, String _userObjectParamCode, String _userObjectParamName,
                                String _userObjectParamValue, boolean _hidden, boolean _readOnly, boolean _onExitNotNull, boolean _onEnterNotNull )
    {
        // The five leading arguments are a BigDecimal followed by four Strings, and the last four
        // are all booleans. Swapping two of the same type compiles without complaint, so callers
        // must keep this exact order.
        userObjectParamId = _userObjectParamId;
        userObjectParamClassCode = _userObjectParamClassCode;
        userObjectParamCode = _userObjectParamCode;
        userObjectParamName = _userObjectParamName;
        userObjectParamValue = _userObjectParamValue;

        hidden = _hidden;
        readOnly = _readOnly;
        onExitNotNull = _onExitNotNull;
        onEnterNotNull = _onEnterNotNull;
    }

    /**
     * Each call goes to the factory again with whatever key the fields hold at that moment. An
     * SQLException from the factory is not caught here.
     */
    public TObjectType getItem() throws SQLException
    {
        // Reads the key through the getters, so an overriding subclass controls which class code
        // and id are used.
        return ObjectsFactory.createObjById(this.getUserObjectParamClassCode(), this.getUserObjectParamId());
    }

    //--------------------------------------------------------------------------

    public void setUserObjectParamId( BigDecimal userObjectParamId )
    {
        this.userObjectParamId = userObjectParamId;
    }

    public BigDecimal getUserObjectParamId()
    {
        return userObjectParamId;
    }

    public void setUserObjectParamClassCode( String userObjectParamClassCode )
    {
        this.userObjectParamClassCode = userObjectParamClassCode;
    }

    public String getUserObjectParamClassCode()
    {
        return userObjectParamClassCode;
    }

    public void setUserObjectParamCode( String userObjectParamCode )
    {
        this.userObjectParamCode = userObjectParamCode;
    }

    public String getUserObjectParamCode()
    {
        return userObjectParamCode;
    }

    public void setUserObjectParamName( String userObjectParamName )
    {
        this.userObjectParamName = userObjectParamName;
    }

    public String getUserObjectParamName()
    {
        return userObjectParamName;
    }

    public void setUserObjectParamValue( String userObjectParamValue )
    {
        this.userObjectParamValue = userObjectParamValue;
    }

    public String getUserObjectParamValue()
    {
        return userObjectParamValue;
    }

    public void setHidden( boolean hidden )
    {
        this.hidden = hidden;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setReadOnly( boolean readOnly )
    {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public void setOnExitNotNull( boolean onExitNotNull )
    {
        this.onExitNotNull = onExitNotNull;
    }

    public boolean isOnExitNotNull()
    {
        return onExitNotNull;
    }

    public void setOnEnterNotNull( boolean onEnterNotNull )
    {
        this.onEnterNotNull = onEnterNotNull;
    }

    public boolean isOnEnterNotNull()
    {
        return onEnterNotNull;
    }

}
