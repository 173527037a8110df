/*
 * Extends the stored binary object with four file attributes: name, creation date, modification
 * date and path. Its getObjectInfo replaces the parent's and asks the database for the six
 * inherited descriptive values and the four file values in one call. As a result, every lazy
 * getter of either class except getData fills all ten fields at once. refresh chains to the parent
 * and then clears the file fields. The content Blob still comes through the inherited getData
 * path.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TBCLStoredFile - Файл
 */
public class TBCLStoredFile extends TBCLStoredBLOB {
    /**
     * Имя файла
     */
    protected String fileName;

    /**
     * Дата создания файла
     */
    protected java.sql.Timestamp fileCreateDate;

    /**
     * Дата изменения файла
     */
    protected java.sql.Timestamp fileModifyDate;

    /**
     * Путь возрождения
     */
    protected String filePath;

    /**
     * The id goes to the parent constructor; no database access happens here.
     */
    public TBCLStoredFile(BigDecimal pGId) {
        super(pGId);
    }

    /**
     * Runs the parent's refresh and resets the four file fields, so their getters reload them.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBCLStoredFile.class.getName(), "refresh");
        super.refresh();
        fileName = null;
        fileCreateDate = null;
        fileModifyDate = null;
        filePath = null;
    }

    /**
     * Имя файла
     *
     * @return переменная fileName
     */
    public String getFileName()
            throws SQLException {
        LOGGER.entering(TBCLStoredFile.class.getName(), "getFileName");
        // Because getObjectInfo is overridden, this load also reloads the six inherited fields,
        // overwriting anything cached in them.
        if (this.fileName == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFileName",
                this.fileName);
        return fileName;
    }

    /**
     * Дата создания файла
     *
     * @return переменная fileCreateDate
     */
    public java.sql.Timestamp getFileCreateDate()
            throws SQLException {
        LOGGER.entering(TBCLStoredFile.class.getName(), "getFileCreateDate");
        if (this.fileCreateDate == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFileCreateDate",
                this.fileCreateDate);
        return fileCreateDate;
    }

    /**
     * Дата изменения файла
     *
     * @return переменная fileModifyDate
     */
    public java.sql.Timestamp getFileModifyDate()
            throws SQLException {
        LOGGER.entering(TBCLStoredFile.class.getName(), "getFileModifyDate");
        if (this.fileModifyDate == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFileModifyDate",
                this.fileModifyDate);
        return fileModifyDate;
    }

    /**
     * Путь возрождения
     *
     * @return переменная filePath
     */
    public String getFilePath()
            throws SQLException {
        LOGGER.entering(TBCLStoredFile.class.getName(), "getFilePath");
        if (this.filePath == null) {
            // If the database holds no path, filePath stays null and this getter reruns the full
            // ten-value query on each call.
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFilePath",
                this.filePath);
        return filePath;
    }

    /**
     * Through dynamic dispatch, the parent's getters such as getNote and getCreated also land
     * here, so they fill the file fields too.
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TBCLStoredFile.class.getName(), "getObjectInfo");
        try {
            // The declared type is TBCLStoredFile and the constructor name comes from
            // getClassName(); placeholder 1 is the id and placeholders 2 to 11 are out values.
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredFile; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.getObjectInfo(")
                            .append("p_Created=> ?, ")
                            .append("p_Creator=> ?, ")
                            .append("p_InterfaceId=> ?, ")
                            .append("p_Note=> ?, ")
                            .append("p_DataType=> ?, ")
                            .append("p_DataSize=> ?, ")
                            .append("p_FileName=> ?, ")
                            .append("p_FileCreateDate=> ?, ")
                            .append("p_FileModifyDate=> ?, ")
                            .append("p_FilePath=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            // Placeholders 2 to 7 keep the parent's order (created, creator, interface id, note,
            // data type, size), and the file values follow at 8 to 11. A new out value must be
            // added to the call string, the registrations and the reads at the same position.
            cstm.registerOutParameter(2, Types.DATE);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.VARCHAR);
            cstm.registerOutParameter(6, Types.VARCHAR);
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.registerOutParameter(8, Types.VARCHAR);
            // Both file dates are registered as DATE and read with getTimestamp.
            cstm.registerOutParameter(9, Types.DATE);
            cstm.registerOutParameter(10, Types.DATE);
            cstm.registerOutParameter(11, Types.VARCHAR);
            cstm.execute();
            created = cstm.getTimestamp(2);
            creator = cstm.getString(3);
            sRPInterfaceId = cstm.getBigDecimal(4);
            note = cstm.getString(5);
            dataType = cstm.getString(6);
            dataSize = cstm.getBigDecimal(7);
            fileName = cstm.getString(8);
            fileCreateDate = cstm.getTimestamp(9);
            fileModifyDate = cstm.getTimestamp(10);
            filePath = cstm.getString(11);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getObjectInfo", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

}
