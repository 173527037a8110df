/*
 * Proxies one event access rule stored in the database. A single getObjectInfo round trip fills
 * both the two fields declared here and the fields inherited from TSIBAccessRule, such as code,
 * name, eventType and isActive. The getters load lazily on a null field, and refresh clears both
 * levels through super.refresh. modifyEventAccessRule writes changes using codes and lists passed
 * as strings, while the reads return numeric ids.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TSIBEventAccessRule extends TSIBAccessRule
{
	/**
	 * A null value means not yet loaded. Both fields are filled by getObjectInfo.
	 */
	protected BigDecimal fltClassEventId;
	protected BigDecimal subjectParamId;
	

	public TSIBEventAccessRule(BigDecimal id)
	{
		super(id);
	}
	
	@Override
	public void refresh()
	{
		LOGGER.entering(TSIBEventAccessRule.class.getName(), "refresh");
		// The inherited fields are cleared by the parent, and this class clears only its own two.
		super.refresh();
		
		fltClassEventId = null;
		subjectParamId = null;
	}
	
	public BigDecimal getFltClassEventId() throws SQLException
	{
		LOGGER.entering(TSIBEventAccessRule.class.getName(), "getFltClassEventId");
		// When the stored value is NULL the field stays null, so each call queries again.
		if(fltClassEventId == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getFltClassEventId",  fltClassEventId);
		return fltClassEventId;
	}

	public BigDecimal getSubjectParamId() throws SQLException
	{
		LOGGER.entering(TSIBEventAccessRule.class.getName(), "getSubjectParamId");
		if(subjectParamId == null){
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSubjectParamId",  subjectParamId);
		return subjectParamId;
	}

	/**
	 * Nothing cached is changed by this method, so refresh is needed before the getters return the
	 * new state. Null string arguments are bound as they are.
	 */
	public void modifyEventAccessRule(String name, String note, boolean eventSubjectAlso, String eventFltClassCode, String eventFltSubjISSCode, String accessedSubjectList, String accessedMethodList, String fltClassEventCode, String subjectParamCode) throws SQLException
	{
		LOGGER.entering(TSIBEventAccessRule.class.getName(), "modifyEventAccessRule");
		try{
			String sql;
			// Marker order: 1 is the id, then 2 name, 3 note, 4 eventSubjectAlso, 5
			// eventFltClassCode, 6 eventFltSubjISSCode, 7 accessedSubjectList, 8
			// accessedMethodList, 9 fltClassEventCode, 10 subjectParamCode.
			sql = "declare " +
					 "obj dwh.TSIBEventAccessRule; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.modifyEventAccessRule(" +
					 		"p_Name" +
					 		"=> ?, " +
					 		"p_Note" +
					 		"=> ?, " +
					 		"p_EventSubjectAlso" +
					 		"=> ?, " +
					 		"p_EventFltClassCode" +
					 		"=> ?, " +
					 		"p_EventFltSubjISSCode" +
					 		"=> ?, " +
					 		"p_AccessedSubjectList" +
					 		"=> ?, " +
					 		"p_AccessedMethodList" +
					 		"=> ?, " +
					 		"p_FltClassEventCode" +
					 		"=> ?, " +
					 		"p_SubjectParamCode" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(2, name);
			cstm.setString(3, note);
			cstm.setBoolean(4, eventSubjectAlso);
			cstm.setString(5, eventFltClassCode);
			cstm.setString(6, eventFltSubjISSCode);
			cstm.setString(7, accessedSubjectList);
			cstm.setString(8, accessedMethodList);
			cstm.setString(9, fltClassEventCode);
			cstm.setString(10, subjectParamCode);
			cstm.execute();
			
		}
		catch(SQLException e)
		{
			LOGGER.throwing(getClassName(), "modifyEventAccessRule", e);
			throw e;
		}
		finally{
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

	@Override
	public void getObjectInfo() throws SQLException
	{
		LOGGER.entering(TSIBEventAccessRule.class.getName(), "getObjectInfo");
		try{
			String sql;
			// Fourteen markers: 1 is the id, and 2 to 14 are outputs in the listed order, starting
			// with p_Code.
			sql = "declare " +
					 "obj dwh.TSIBEventAccessRule; " +
					 "begin " +
					 "obj := dwh." + getClassName() + "(g_id" +
					 		" => ?); " +
					 "obj.getObjectInfo(" +
					 		"p_Code" +
					 		"=> ?, " +
					 		"p_Name" +
					 		"=> ?, " +
					 		"p_Note" +
					 		"=> ?, " +
					 		"p_EventType" +
					 		"=> ?, " +
					 		"p_EventSubjectAlso" +
					 		"=> ?, " +
					 		"p_EventMethodAlso" +
					 		"=> ?, " +
					 		"p_EventFltClassId" +
					 		"=> ?, " +
					 		"p_EventFltMethodId" +
					 		"=> ?, " +
					 		"p_EventFltSubjectISSId" +
					 		"=> ?, " +
					 		"p_AccessStatus" +
					 		"=> ?, " +
					 		"p_IsActive" +
					 		"=> ?, " +
					 		"p_FltClassEventId" +
					 		"=> ?, " +
					 		"p_SubjectParamId" +
					 		"=> ?);" +
					 "end;";

			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			// Markers 2 to 4 are text and markers 5 to 14 are NUMERIC. Markers 6, 7 and 12 are
			// read back as booleans.
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.NUMERIC);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.NUMERIC);
			cstm.registerOutParameter(9, Types.NUMERIC);
			cstm.registerOutParameter(10, Types.NUMERIC);
			cstm.registerOutParameter(11, Types.NUMERIC);
			cstm.registerOutParameter(12, Types.NUMERIC);
			cstm.registerOutParameter(13, Types.NUMERIC);
			cstm.registerOutParameter(14, Types.NUMERIC);
			cstm.execute();


			// Most of these assignments fill inherited fields, so this override loads the parent's
			// state as well as this class's own.
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			eventType = cstm.getBigDecimal(5);
			// getBoolean maps SQL NULL to false, and maps 1 to true and 0 to false.
			eventSubjectAlso = cstm.getBoolean(6);
			eventMethodAlso = cstm.getBoolean(7);
			eventFltClassId = cstm.getBigDecimal(8);
			eventFltMethodId = cstm.getBigDecimal(9);
			eventFltSubjectISSId = cstm.getBigDecimal(10);
			accessStatus = cstm.getBigDecimal(11);
			isActive = cstm.getBoolean(12);
			fltClassEventId = cstm.getBigDecimal(13);
			subjectParamId = cstm.getBigDecimal(14);
			
		}
		catch(SQLException e)
		{
			// Log, then rethrow unchanged. No field is assigned unless execute succeeds.
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		}
		finally{
			// Closes the shared statement field on both success and failure.
			if(cstm != null){
				cstm.close();
			}
		}
		
	}

}
