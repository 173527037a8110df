/*
 * Wraps a database-side address book object. Each method builds an anonymous PL/SQL block that
 * constructs the dwh object from this instance's id and calls one member routine through a
 * CallableStatement. addContact and deleteContact change the book's contacts. getRecipientList
 * reads a cursor into TRSMSGRecipientList rows and keeps them until refresh clears them. Every
 * call stores its statement in the cstm field and closes it in finally, so calls on one instance
 * share that one statement slot and should not run at the same time.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleTypes;
import ru.fenlenex.rsdh.api.rs.TRSMSGRecipientList;

/**
 *
 * Адресная книга
 * <br>
 * Класс сущности [TMSGAddressBook]
 *
 */

public class TMSGAddressBook extends TBCLUserObject {

	/**
	 * Класс сущности [TMSGAddressBook]
	 *
	 * @param id идентификатор
	 */
	public TMSGAddressBook(BigDecimal id) {
			super(id);
	}

	@Override
	public void refresh() {
		LOGGER.entering(TMSGAddressBook.class.getName(), "refresh");
		super.refresh();
		// Runs after the base refresh so the next getRecipientList call queries the database again
		// instead of returning the old rows.
		this.getRecipientList = null;
	}

	/**
	 * Метод: Добавление контакта в адресную книгу
	 *
	 * @param Code Код получателя
	 * @param Name Наименование
	 * @param Note Описание
	 * @param SibUserId Пользователь
	 * @param AddressList Адреса контакта
	 *
	 * @return Контакт
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public BigDecimal addContact(String Code, String Name, String Note, 
			BigDecimal SibUserId, String AddressList) throws SQLException {
		LOGGER.entering(TMSGAddressBook.class.getName(), "addContact");
		try {
			// Placeholder 1 is g_id, placeholder 2 receives the function result, and 3 to 7 are
			// the arguments in declared order. For example, Code is bound to 3 and AddressList to
			// 7, which is why the bindings skip 2.
			String sql = "declare obj dwh.TMSGAddressBook; begin obj := dwh."+ getClassName()+"(g_id => ?); ? := obj.addContact(" +
					"p_Code=> ?, " +
					"p_Name=> ?, " +
					"p_Note=> ?, " +
					"p_SibUserId=> ?, " +
					"p_AddressList=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			cstm.setString (3, Code);
			cstm.setString (4, Name);
			cstm.setString (5, Note);
			cstm.setBigDecimal (6, SibUserId);
			cstm.setString (7, AddressList);
			// The result slot is registered as NUMERIC before execute so that getBigDecimal(2) can
			// read the id of the created contact.
			cstm.registerOutParameter(2, Types.NUMERIC);
			cstm.execute();
			return cstm.getBigDecimal(2);
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "addContact", ex);
			throw ex;
		} finally {
			// Runs on success and on failure, so the statement is closed whether execute returned
			// or threw.
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Метод: Удаление контакта из адресной книги
	 *
	 * @param ContactId Контакт
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public void deleteContact(BigDecimal ContactId) throws SQLException {
		LOGGER.entering(TMSGAddressBook.class.getName(), "deleteContact");
		try {
			String sql = "declare obj dwh.TMSGAddressBook; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.deleteContact(" +
					"p_ContactId=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			// Placeholder 2 carries the contact id. No cached list is cleared here, so call
			// refresh to see the change through getRecipientList.
			cstm.setBigDecimal (2, ContactId);
			cstm.execute();
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "deleteContact", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
	}

	/**
	 * Null means not loaded. Once loaded, the same list object is returned to every caller, even
	 * when it is empty, until refresh sets the field back to null.
	 */
	private ArrayList<TRSMSGRecipientList> getRecipientList;
	/**
	 * Метод: Получение списка получателей (объекты TRSMSGRecipientList)
	 *
	 * @return Список получателей
	 *
	 * @throws SQLException при ошибке работы с БД
	 */
	public ArrayList<TRSMSGRecipientList> getRecipientList() throws SQLException {
		LOGGER.entering(TMSGAddressBook.class.getName(), "getRecipientList");
		try {
			// A cache hit returns before any statement is prepared.
			if (getRecipientList != null) {
				LOGGER.exiting(TObjectType.class.getName(), "getRecipientList", getRecipientList);
				return getRecipientList; // из кэша
			}

			String sql;
			sql = "declare obj  dwh.TMSGAddressBook ; begin obj := dwh."+ getClassName()+"(g_id => ?); obj.getRecipientList(" +
					"p_resultset=> ?);"+"end;";
			cstm = getConnection().prepareCall(sql);
			cstm.setBigDecimal(1, id);

			// The out parameter is an Oracle ref cursor, and getObject(2) hands it back as a
			// ResultSet.
			cstm.registerOutParameter(2, OracleTypes.CURSOR);
			cstm.execute();

			ResultSet resultSet = (ResultSet) cstm.getObject(2);
			try {
				ArrayList<TRSMSGRecipientList> list = new ArrayList<>();
				// Each row is mapped by column position, 1 to 18, onto the constructor arguments.
				// The column order of the cursor and the argument order must stay in step.
				while (resultSet.next()) { 
					list.add(new TRSMSGRecipientList(
							resultSet.getBigDecimal(1), 
							resultSet.getBigDecimal(2), 
							resultSet.getString(3), 
							resultSet.getString(4), 
							resultSet.getTimestamp(5), 
							resultSet.getString(6), 
							resultSet.getTimestamp(7), 
							resultSet.getString(8), 
							resultSet.getBigDecimal(9), 
							resultSet.getString(10), 
							resultSet.getString(11), 
							resultSet.getString(12), 
							resultSet.getString(13), 
							resultSet.getString(14), 
							resultSet.getString(15), 
							resultSet.getBigDecimal(16), 
							resultSet.getString(17), 
							resultSet.getString(18)
							));
				}
				// The list is stored only after every row has been read, so an error while reading
				// leaves the cache null and the next call retries.
				getRecipientList = list;
			} finally {
				// The cursor is closed here, before the outer finally closes the statement that
				// produced it.
				if (resultSet != null) resultSet.close();
			}
		} catch (SQLException ex) {
			LOGGER.throwing(this.getClassName(), "getRecipientList", ex);
			throw ex;
		} finally {
			if (cstm != null) {
				cstm.close();
			}
		}
		LOGGER.exiting(TObjectType.class.getName(), "getRecipientList", getRecipientList);
		return getRecipientList;
	}

	

}
