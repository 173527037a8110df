/*
 * Adds file registration and queued loading to TLDRTabSourceClass, each as one PL/SQL call on a
 * dwh.TLDRFileSourceClass object built from this id. Both methods return the NUMERIC result of a
 * PL/SQL function. They log and rethrow SQL errors and close the shared cstm statement in finally.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class TLDRFileSourceClass extends TLDRTabSourceClass{

	public TLDRFileSourceClass(BigDecimal id) {
		super(id);
	}
	
	@Override
	public void refresh() {
		LOGGER.entering(TLDRFileSourceClass.class.getName(), "refresh");
		super.refresh();
	}
	
	public BigDecimal registerFile(Timestamp regMoment, String fileName, Timestamp fileCreated, BigDecimal fileSize, String source, String extBlockInfo) throws SQLException {
		LOGGER.entering(TLDRFileSourceClass.class.getName(), "registerFile");
		try {
			String sql = 
					"declare obj dwh.TLDRFileSourceClass; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"? := obj.registerFile("+
						"p_RegMoment=> ?, "+
						"p_FileName=> ?, "+
						"p_FileCreated=> ?, "+
						"p_FileSize=> ?, "+
						"p_Source=> ?, "+
						"p_P_ExtBlockInfo=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setTimestamp(3, regMoment);
			cstm.setString(4, fileName);
			cstm.setTimestamp(5, fileCreated);
			cstm.setBigDecimal(6, fileSize);
			cstm.setString(7, source);
			cstm.setString(8, extBlockInfo);
			// Index 2 is the function result because its '?' comes before the arguments. The
			// inputs follow at 3 to 8 in the order of the named parameters.
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "registerFile", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
	
	/**
	 * Overrides the inherited version with a call typed against dwh.TLDRFileSourceClass. The
	 * source code goes in at index 3, and the returned number comes back at index 2.
	 */
	@Override
	public BigDecimal loadFromSourceToGTInQueue(String sourceCode) throws SQLException {
		LOGGER.entering(TLDRFileSourceClass.class.getName(), "loadFromSourceToGTInQueue");
		try {
			String sql = 
					"declare obj dwh.TLDRFileSourceClass; "+
					"begin obj := dwh."+getClassName()+"(g_id => ?); "+
					"? := obj.loadFromSourceToGTInQueue("+
						"p_SourceCode=> ?);"+
					"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);
			cstm.setString(3, sourceCode);
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException exception) {
			LOGGER.throwing(getClassName(), "loadFromSourceToGTInQueue", exception);
			throw exception;
		} finally {
			 if (cstm != null)
				 cstm.close();
		}
	}
	
}
