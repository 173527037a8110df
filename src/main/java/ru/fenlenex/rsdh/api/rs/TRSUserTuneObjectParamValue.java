/*
 * Holds one user object parameter row as mutable fields: an id, a class code, a code, a name, a
 * string value and two boolean flags. The constructor fills every field at once, and each
 * getter/setter pair reads or replaces one field. getItem turns the class code and id pair into an
 * object by passing both to ObjectsFactory. No field is validated, so nulls and empty strings are
 * stored and returned as given.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSUserTuneObjectParamValue
{
    /**
     * The id and the class code together are the key that getItem hands to the factory, so
     * changing either one through its setter changes what the next getItem call looks up.
     */
    protected BigDecimal        userObjectParamId;
    /**
     * Fields are protected, so subclasses and classes in this package can write them directly
     * without going through the setters.
     */
    protected String            userObjectParamClassCode;
    protected String            userObjectParamCode;
    protected String            userObjectParamName;
    protected String            userObjectParamValue;

    /**
     * Both flags are only stored and returned; no method in this class reads them.
     */
    protected boolean           userObjectParamDefault;
    protected boolean           hiddenValue;

    //--------------------------------------------------------------------------

    public TRSUserTuneObjectParamValue( BigDecimal _userObjectParamId, String _userObjectParamClassCode, String _userObjectParamCode, String _userObjectParamName,
                                        String _userObjectParamValue, boolean _userObjectParamDefault, boolean _hiddenValue )
    {
        // Arguments are assigned in the same order as the fields are declared; the four String
        // parameters sit next to each other, so swapping two of them still compiles but stores the
        // wrong text.
        userObjectParamId = _userObjectParamId;
        userObjectParamClassCode = _userObjectParamClassCode;
        userObjectParamCode = _userObjectParamCode;
        userObjectParamName = _userObjectParamName;
        userObjectParamValue = _userObjectParamValue;

        userObjectParamDefault = _userObjectParamDefault;
        hiddenValue = _hiddenValue;
    }

    /**
     * Nothing is cached: each call invokes the factory again with the current key, and any
     * SQLException it throws reaches the caller unchanged.
     */
    public TObjectType getItem() throws SQLException
    {
        // Reads the key through the getters rather than the fields, so a subclass that overrides
        // getUserObjectParamClassCode or getUserObjectParamId changes what is looked up.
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

    public void setUserObjectParamDefault( boolean userObjectParamDefault )
    {
        this.userObjectParamDefault = userObjectParamDefault;
    }

    public boolean isUserObjectParamDefault()
    {
        return userObjectParamDefault;
    }

    public void setHiddenValue( boolean hiddenValue )
    {
        this.hiddenValue = hiddenValue;
    }

    public boolean isHiddenValue()
    {
        return hiddenValue;
    }

}
