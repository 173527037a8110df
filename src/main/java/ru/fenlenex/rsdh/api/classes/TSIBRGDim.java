/*
 * Proxies a database object with one cached value, dimDataId. That value is loaded lazily by a
 * getObjectInfo call on dwh.<getClassName()>, and refresh clears it.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBRGDim extends TObjectType
{
	protected BigDecimal dimDataId;
	

	public TSIBRGDim(BigDecimal id)
	{
		super(id);
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSIBRGDim.class.getName(), "refresh");
		super.refresh();
		
		dimDataId = null;
	}
	
	public BigDecimal getDimDataId() throws SQLException
	{
		LOGGER.entering(TSIBRGDim.class.getName(), "getDimDataId");
		// A NULL from the database leaves the field null, so each call queries again.
		if(dimDataId == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getDimDataId",  dimDataId);
		return dimDataId;
	}

	/**
	 * Fetches only dimDataId. It binds the id as marker 1 and reads marker 2 as NUMERIC, and it
	 * does not assign any inherited field.
	 */
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TSIBRGDim.class.getName(), "getObjectInfo");
		try{
			String sql;
			sql = "declare " +
					 "obj dwh.TSIBRGDim; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getObjectInfo(" +
					 		"p_DimDataId" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();


			dimDataId = cstm.getBigDecimal(2);
			
		}
		catch(SQLException e)
		{
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally{
			// cstm is a shared field, and it is closed here even when execute throws.
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

}
