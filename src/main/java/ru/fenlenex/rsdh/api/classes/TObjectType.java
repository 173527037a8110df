package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import ru.fenlenex.rsdh.api.RsdhConnection;

/**
 * Базовый класс для всех объектов API
 *
 */
public abstract class TObjectType {
	protected static final Logger LOGGER = Logger.getLogger("ru.fenlenex.rsdh.api");

	protected CallableStatement cstm;

	protected BigDecimal id;

	protected Connection getConnection() throws SQLException {
		return RsdhConnection.getConnection();
	}

	public TObjectType(BigDecimal id) {
		this.id = id;
	}

	public BigDecimal getId() {
		return id;
	}

	/**
	 * For example, "ru.fenlenex.rsdh.api.classes.TMSGRecipient" gives "TMSGRecipient", and a name
	 * without a dot comes back whole. Subclasses use the result as the dwh type name.
	 */
	public String getClassName() {
		// имя класса без пакета
		String result = getClass().getName();
		String temp = result; 
		for (int i = result.length()-1; i >= 0; i--) {
			if (result.charAt(i)=='.') {
				temp = result.substring(i+1);
				break;
			}
		}
		return temp;
	}		
	
	/**
	 * перегружаемый для сброса всех кэшированных данных
	 */
	public void refresh() {}

}
