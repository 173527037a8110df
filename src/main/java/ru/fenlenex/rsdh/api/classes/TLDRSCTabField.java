/*
 * Wraps one database field record, identified by id, as a lazily loaded Java object. Each getter
 * checks its own cached field and, while that field is null, calls getObjectInfo. getObjectInfo
 * runs one PL/SQL block that reads all nine attributes at once through out parameters. refresh
 * lets the superclass reset first and then clears six of the local caches, so those getters go
 * back to the database.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRSCTabField extends TObjectType {

	/**
	 * Cached attributes where null means not loaded; a value the database returns as null stays
	 * null, so its getter repeats the query on every call.
	 */
	protected String code;
	protected String name;
	protected BigDecimal orderNum;
	protected BigDecimal fieldLength;
	protected BigDecimal fieldPos;
	protected String note;
	protected String nullSynonym;
	protected BigDecimal tabSourceClassId;
	protected BigDecimal gTColumnId;

	public TLDRSCTabField(BigDecimal id) {
		super(id);
	}

	/**
	 * code, name and note are not touched here, and a getter reloads them only while they are
	 * null.
	 */
	@Override
	public void refresh() {
		LOGGER.entering(TLDRSCTabField.class.getName(), "refresh");
		super.refresh();
		orderNum = null;
		fieldLength = null;
		fieldPos = null;
		nullSynonym = null;
		tabSourceClassId = null;
		gTColumnId = null;
	}

	/**
	 * One getObjectInfo call fills every field, so after the first getter the others return
	 * without a query unless their own value came back null.
	 */
	public String getCode() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getCode");
		if (code == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
		return code;
	}

	public String getName() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getName");
		if (name == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getName", name);
		return name;
	}

	public BigDecimal getOrderNum() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getOrderNum");
		if (orderNum == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);
		return orderNum;
	}

	public BigDecimal getFieldLength() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getFieldLength");
		if (fieldLength == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getFieldLength", fieldLength);
		return fieldLength;
	}

	public BigDecimal getFieldPos() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getFieldPos");
		if (fieldPos == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getFieldPos", fieldPos);
		return fieldPos;
	}

	public String getNote() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getNote");
		if (note == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
		return note;
	}

	public String getNullSynonym() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getNullSynonym");
		if (nullSynonym == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getNullSynonym", nullSynonym);
		return nullSynonym;
	}

	public BigDecimal getTabSourceClassId() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getTabSourceClassId");
		if (tabSourceClassId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getTabSourceClassId", tabSourceClassId);
		return tabSourceClassId;
	}

	public BigDecimal getGTColumnId() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getGTColumnId");
		if (gTColumnId == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getGTColumnId", gTColumnId);
		return gTColumnId;
	}

	/**
	 * Indices follow the ? marks in the text: 1 is g_id, then 2 p_FieldCode, 3 p_Name, 4 p_Note, 5
	 * p_OrderNum up to 10 p_GTColumnId, so inserting a parameter into the string shifts every
	 * later register and read.
	 */
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TLDRSCTabField.class.getName(), "getObjectInfo");
		try {
			// The block constructs dwh.<getClassName()> for this id into a variable declared as
			// dwh.TLDRSCTabField, so the named type must be assignable to it.
			String sql = new StringBuilder().append("declare obj dwh.TLDRSCTabField; begin obj := dwh.")
					.append(getClassName()).append("(g_id => ?); ").append("obj.getObjectInfo(")
					.append("p_FieldCode=> ?, ").append("p_Name=> ?, ").append("p_Note=> ?, ")
					.append("p_OrderNum=> ?, ").append("p_FieldLength=> ?, ").append("p_FieldPos=> ?, ")
					.append("p_NullSynonym=> ?, ").append("p_TabSourceClassId=> ?, ").append("p_GTColumnId=> ?);")
					.append("end;").toString();
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.VARCHAR);
			cstm.registerOutParameter(5, Types.NUMERIC);
			cstm.registerOutParameter(6, Types.NUMERIC);
			cstm.registerOutParameter(7, Types.NUMERIC);
			cstm.registerOutParameter(8, Types.VARCHAR);
			cstm.registerOutParameter(9, Types.NUMERIC);
			cstm.registerOutParameter(10, Types.NUMERIC);
			// The reads must follow execute; they overwrite every field, including any code, name
			// or note already cached.
			cstm.execute();
			code = cstm.getString(2);
			name = cstm.getString(3);
			note = cstm.getString(4);
			orderNum = cstm.getBigDecimal(5);
			fieldLength = cstm.getBigDecimal(6);
			fieldPos = cstm.getBigDecimal(7);
			nullSynonym = cstm.getString(8);
			tabSourceClassId = cstm.getBigDecimal(9);
			gTColumnId = cstm.getBigDecimal(10);
		} catch (SQLException e) {
			LOGGER.throwing(getClassName(), "getObjectInfo", e);
			throw e;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

}
