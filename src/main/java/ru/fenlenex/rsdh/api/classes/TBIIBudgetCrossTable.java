/*
 * Exposes a cross table stored as a database object of type dwh.TBIIBudgetCrossTable, keyed by the
 * inherited id. Each database method builds an anonymous PL/SQL block that creates the object by
 * calling dwh.<getClassName()>(g_id => ?) and then invokes one of its methods through the
 * inherited statement field cstm. The X and Y element ids are cached in fields: the getters call
 * getObjectInfo only while a field is null, and refresh empties both so the next getter reads them
 * again.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Класс TBIIBudgetCrossTable из RSDH.
 * 
 */
public class TBIIBudgetCrossTable extends TBIIBudgetFormElement
{
	/**
	 * Элемент по оси X
	 */
	protected BigDecimal xElementId;
	
	/**
	 * Элемент по оси Y
	 */
	protected BigDecimal yElementId;
	
	/**
	 * Создание кросс-таблицы
	 * @param gid gid объекта кросс-таблицы
	 */
	public TBIIBudgetCrossTable(BigDecimal gid)
	{
		super(gid);
	}

	/* (non-Javadoc)
	 * @see ru.fenlenex.rsdh.api.classes.TBIIBudgetFormElement#refresh()
	 */
	@Override
	public void refresh()
	{
		LOGGER.entering(TBIIBudgetCrossTable.class.getName(), "refresh");
		super.refresh();
		xElementId = null;
		yElementId = null;
	}

	/**
	 * @return xElementId
	 * @throws SQLException
	 */
	
	public BigDecimal getXElementId() throws SQLException
	{
		LOGGER.entering(TBIIBudgetCrossTable.class.getName(), "getXElementId");
		// One getObjectInfo call fills every cached field at once, including yElementId; if the
		// database returns NULL for the X element, the field stays null and each call queries
		// again.
		if ( this.xElementId == null )
		{
			this.getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getXElementId", this.xElementId);
		return this.xElementId;
	}
	
	/**
	 * @return yElementId
	 * @throws SQLException
	 */
	
	public BigDecimal getYElementId() throws SQLException
	{
		LOGGER.entering(TBIIBudgetCrossTable.class.getName(), "getYElementId");
		if ( this.yElementId == null )
		{
			this.getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getYElementId", this.yElementId);
		return this.yElementId;
	}

	/* (non-Javadoc)
	 * @see ru.fenlenex.rsdh.api.classes.TObjectType#getObjectInfo()
	 */
	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TBIIBudgetCrossTable.class.getName(), "getObjectInfo");
		
        try
        {
            StringBuilder sb = new StringBuilder();
            sb.append( "declare obj " );
            sb.append( "dwh.TBIIBudgetCrossTable; " );
            sb.append( "begin obj := dwh." );
            sb.append( this.getClassName() );
            // The constructor name comes from getClassName, while the variable is declared as
            // dwh.TBIIBudgetCrossTable, so that constructor must yield an object assignable to
            // this type.
            sb.append( "(g_id => ?); " );
            sb.append( "obj.getObjectInfo(" );
            sb.append( "p_Code=> ?, " );
            sb.append( "p_Name=> ?, " );
            sb.append( "p_Note=> ?, " );
            sb.append( "p_Created=> ?, " );
            sb.append( "p_Creator=> ?, " );

            sb.append( "p_XElement=> ?, " );
            sb.append( "p_YElement=> ?, " );

            sb.append( "p_BudgetFormID=> ?);" );
            sb.append( "end;" );

            cstm =
                    getConnection().prepareCall( sb.toString() );
            // Placeholders are numbered by their position in the block text: 1 is g_id and 2
            // through 9 are the outputs p_Code through p_BudgetFormID, so adding a parameter in
            // the middle shifts every later index.
            cstm.setBigDecimal( 1, this.id );
            cstm.registerOutParameter( 2, java.sql.Types.VARCHAR );
            cstm.registerOutParameter( 3, java.sql.Types.VARCHAR );
            cstm.registerOutParameter( 4, java.sql.Types.VARCHAR );
            cstm.registerOutParameter( 5, java.sql.Types.DATE );
            cstm.registerOutParameter( 6, java.sql.Types.VARCHAR );
            cstm.registerOutParameter( 7, java.sql.Types.NUMERIC );
            cstm.registerOutParameter( 8, java.sql.Types.NUMERIC );
            cstm.registerOutParameter( 9, java.sql.Types.NUMERIC );
            cstm.execute();

            this.code = cstm.getString( 2 );
            this.name = cstm.getString( 3 );
            this.note = cstm.getString( 4 );
            this.created = cstm.getTimestamp( 5 );
            this.creator = cstm.getString( 6 );

            this.xElementId = cstm.getBigDecimal( 7 );
            this.yElementId = cstm.getBigDecimal( 8 );

            this.budgetFormId = cstm.getBigDecimal( 9 );

        }
        catch ( SQLException e )
        {
        	// The exception is logged under getClassName and rethrown as is, so callers see the
        	// driver's own error.
        	LOGGER.throwing(getClassName(), "getObjectInfo",e);
            throw e;
        }
        finally
        {
            // cstm is an inherited field rather than a local, so closing it here in finally
            // releases the statement whether execute succeeded or threw.
            if ( cstm != null )
                cstm.close();
        }
	}
	
	/* (non-Javadoc)
	 * @see ru.fenlenex.rsdh.api.classes.TBIIBudgetFormElement#getUnitedPrmValXML(java.lang.String)
	 */
	@Override
	public String getUnitedPrmValXML(String p_ParamValues) throws SQLException
	{
		LOGGER.entering(TBIIBudgetCrossTable.class.getName(), "getUnitedPrmValXML");
		try
        {
            StringBuilder sb = new StringBuilder();
            sb.append( "declare obj " );
            sb.append( "dwh.TBIIBudgetCrossTable; " );
            sb.append( "begin obj := dwh." );
            sb.append( this.getClassName() );
            sb.append( "(g_id => ?); " );
            
            // The function result placeholder comes before p_ParamValues in the text, so the
            // result is index 2 and the input is bound at index 3, as the lines below set them.
            sb.append( "? := obj.getUnitedPrmValXML(" );
            sb.append( "p_ParamValues=> ?);" );
            
            sb.append( "end;" );

            cstm =
                    getConnection().prepareCall( sb.toString() );
            cstm.setBigDecimal( 1, this.id );
            cstm.setString(3,  p_ParamValues );
            cstm.registerOutParameter( 2, java.sql.Types.VARCHAR );
            cstm.execute();

            // The result must be read here, before finally runs, because the statement is closed
            // there.
            return cstm.getString( 2 );
        }
        catch ( SQLException e )
        {
        	LOGGER.throwing(getClassName(), "getUnitedPrmValXML",e);
            throw e;
        }
        finally
        {
            if ( cstm != null )
                cstm.close();
        }
	}
	
}
