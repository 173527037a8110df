/*
 * Extends TLDRConstraint with a sequence scheme and sequence code, read from a
 * dwh.TLDRPKConstraint object built from this id. getObjectInfo fills the inherited oraScheme,
 * oraCode and tableWHId fields together with the two sequence fields in one call. The sequence
 * getters trigger it lazily, and refresh only logs entry and delegates to the parent.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TLDRPKConstraint extends TLDRConstraint {
	protected String sequenceScheme;
	protected String sequenceCode;
	
	public TLDRPKConstraint(BigDecimal id) {
		super(id);
	}
	
	@Override
	public void refresh() {
		LOGGER.entering(TLDRPKConstraint.class.getName(), "refresh");
		super.refresh();
	}
	
	/**
	 * A null field, including a null returned by the database, makes each call query again through
	 * getObjectInfo. Every such call also overwrites the inherited fields.
	 */
	public String getSequenceScheme() throws SQLException {
		LOGGER.entering(TLDRPKConstraint.class.getName(), "getSequenceScheme");
		if (sequenceScheme == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSequenceScheme", sequenceScheme);
		return sequenceScheme;
	}
	public String getSequenceCode() throws SQLException {
		LOGGER.entering(TLDRPKConstraint.class.getName(), "getSequenceCode");
		if (sequenceCode == null) {
			getObjectInfo();
		}
		LOGGER.exiting(TObjectType.class.getName(), "getSequenceCode", sequenceCode);
		return sequenceCode;
	}
	
	/**
	 * Index 1 binds g_id. OUT values 2 to 6 map in order to oraScheme, oraCode, tableWHId,
	 * sequenceScheme and sequenceCode, and the statement is closed even on failure.
	 */
	@Override
	public void getObjectInfo() throws SQLException {
		LOGGER.entering(TLDRPKConstraint.class.getName(), "getObjectInfo");
		try {
			String sql = 
					"declare obj dwh.TLDRPKConstraint; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"obj.getObjectInfo("+
						"p_OraScheme=> ?, "+
						"p_OraCode=> ?, "+
						"p_TableWHId=> ?, "+
						"p_SequenceScheme=> ?, "+
						"p_SequenceCode=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.registerOutParameter(2, Types.VARCHAR);
			cstm.registerOutParameter(3, Types.VARCHAR);
			cstm.registerOutParameter(4, Types.NUMERIC);
			cstm.registerOutParameter(5, Types.VARCHAR);
			cstm.registerOutParameter(6, Types.VARCHAR);
			cstm.execute();
			oraScheme = cstm.getString(2);
			oraCode = cstm.getString(3);
			tableWHId = cstm.getBigDecimal(4);
			sequenceScheme = cstm.getString(5);
			sequenceCode = cstm.getString(6);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "getObjectInfo", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
}
