/*
 * Extends registered data with a file's name, creation time and size, and overrides getObjectInfo
 * so that one call to the database type returns all six attributes. Because the inherited getters
 * call getObjectInfo through virtual dispatch, they also run this version and fill the file fields
 * as a side effect. refresh clears the inherited caches first, then the file ones.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Загруженный файл
 */
public class TLDRRegisteredFile extends TLDRRegisteredData {
    /**
     * Cached file attributes, null until getObjectInfo runs; a NULL column leaves its field null
     * and causes a reload on every read.
     */
    protected String fileName;
    protected Timestamp fileCreated;
    protected BigDecimal fileSize;

    public TLDRRegisteredFile(BigDecimal id) {
        super(id);
    }

    @Override
    public void refresh() {
        LOGGER.entering(TLDRRegisteredFile.class.getName(), "refresh");
        // The inherited reset runs, then fileName, fileCreated and fileSize are cleared.
        super.refresh();
        fileName = null;
        fileCreated = null;
        fileSize = null;
    }

    /**
     * Имя файла
     *
     * @throws SQLException
     */
    public String getFileName() throws SQLException {
        LOGGER.entering(TLDRRegisteredFile.class.getName(), "getFileName");
        if (fileName == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFileName", fileName);
        return fileName;
    }

    /**
     * Дата создания
     *
     * @throws SQLException
     */
    public Timestamp getFileCreated() throws SQLException {
        LOGGER.entering(TLDRRegisteredFile.class.getName(), "getFileCreated");
        if (fileCreated == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFileCreated", fileCreated);
        return fileCreated;
    }

    /**
     * Размер файла
     *
     * @throws SQLException
     */
    public BigDecimal getFileSize() throws SQLException {
        LOGGER.entering(TLDRRegisteredFile.class.getName(), "getFileSize");
        if (fileSize == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getFileSize", fileSize);
        return fileSize;
    }

    /**
     * <pre>
     * TLDRRegisteredFile
     *
     * 'Заполнение полей объекта
     * @Override
     * PROCEDURE getObjectInfo(
     * 	p_RegMoment OUT TIMESTAMP, -- 'Момент регистрации
     * 	p_ExtBlockInfo OUT VARCHAR2, -- 'ExtBlockInfo
     * 	p_SourceId OUT NUMBER, -- 'ИД соответствующего классу източника объекта
     * 	p_FileName OUT VARCHAR2, -- 'Имя файла
     * 	p_FileCreated OUT TIMESTAMP, -- 'Дата создания
     * 	p_FileSize OUT NUMBER); -- 'Размер файла
     * </pre>
     *
     * @throws SQLException
     */
    @Override
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TLDRRegisteredFile.class.getName(), "getObjectInfo");
        try {
            // Bind 1 is the id, and binds 2 to 7 follow the procedure's parameter order; the
            // inherited three come first, then p_FileName, p_FileCreated and p_FileSize.
            String preparSQLBlock = "declare obj dwh.TLDRRegisteredFile; begin obj := dwh." + getClassName()
                    + "(g_id => ?); "
                    + "obj.getObjectInfo("
                    + "p_RegMoment=> ?, "
                    + "p_ExtBlockInfo=> ?, "
                    + "p_SourceId=> ?, "
                    + "p_FileName=> ?, "
                    + "p_FileCreated=> ?, "
                    + "p_FileSize=> ?);"
                    + "end;";


            cstm = getConnection().prepareCall(preparSQLBlock);
            // IN Параметры
            cstm.setBigDecimal(1, id);
            // OUT Параметры
            cstm.registerOutParameter(2, Types.DATE);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.VARCHAR);
            cstm.registerOutParameter(6, Types.DATE);
            cstm.registerOutParameter(7, Types.NUMERIC);

            cstm.execute();

            // The inherited protected fields are assigned here as well, so after one call both
            // this class's getters and the parent's getters read from the cache.
            regMoment = cstm.getTimestamp(2);
            extBlockInfo = cstm.getString(3);
            sourceId = cstm.getBigDecimal(4);
            fileName = cstm.getString(5);
            fileCreated = cstm.getTimestamp(6);
            fileSize = cstm.getBigDecimal(7);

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
