/*
 * Proxies a database item object by its id. Getters load lazily: a null field triggers
 * getObjectInfo, which fetches the item values through one PL/SQL call on dwh.<getClassName()>.
 * refresh clears the parent's state and this class's three cached fields.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBRGDimItem extends TObjectType
{
	/**
	 * A null value means not loaded. itemIP is stored as a BigDecimal, matching the NUMERIC output
	 * it is read from.
	 */
	protected BigDecimal itemIP;
	protected String itemName;
	protected BigDecimal rGDimId;
	

	public TSIBRGDimItem(BigDecimal id)
	{
		super(id);
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSIBRGDimItem.class.getName(), "refresh");
		super.refresh();
		
		// All cached fields are cleared here, so the getters reload after a refresh.
		itemIP = null;
		itemName = null;
		rGDimId = null;
	}
	
	public BigDecimal getItemIP() throws SQLException
	{
		LOGGER.entering(TSIBRGDimItem.class.getName(), "getItemIP");
		if(itemIP == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getItemIP",  itemIP);
		return itemIP;
	}

	public String getItemName() throws SQLException
	{
		LOGGER.entering(TSIBRGDimItem.class.getName(), "getItemName");
		// Like the other getters, this one reloads through getObjectInfo whenever the field is
		// still null.
		if(itemName == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getItemName",  itemName);
		return itemName;
	}

	public BigDecimal getRGDimId() throws SQLException
	{
		LOGGER.entering(TSIBRGDimItem.class.getName(), "getRGDimId");
		if(rGDimId == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRGDimId",  rGDimId);
		return rGDimId;
	}

	/**
	 * One round trip: marker 1 is the id, marker 2 is p_ItemIP and marker 3 is p_RGDim, and both
	 * outputs are NUMERIC.
	 */
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TSIBRGDimItem.class.getName(), "getObjectInfo");
		try{
			String sql;
			sql = "declare " +
					 "obj dwh.TSIBRGDimItem; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getObjectInfo(" +
					 		"p_ItemIP" +
					 		"=> ?, " +
					 		"p_RGDim" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.registerOutParameter(3, Types.NUMERIC);
			cstm.execute();


			itemIP = cstm.getBigDecimal(2);
			// p_RGDim in the block is stored as rGDimId. If the call fails, neither field is
			// assigned.
			rGDimId = cstm.getBigDecimal(3);
			
		}
		catch(SQLException e)
		{
			// Log, then rethrow the original exception.
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

}
