/*
 * Represents a binary object stored in the dwh schema and caches its descriptive fields separately
 * from its content. Six descriptive getters share one lazy path: when their field is null they
 * call getObjectInfo, which fetches all six attributes in a single PL/SQL block. The content comes
 * only through getData, which passes a one-element array to getBLOBData to receive the Blob.
 * refresh nulls every cached field, so the next getter call reads from the database again.
 * Subclasses can override getObjectInfo to fill more fields in the same round trip.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Класс TBCLStoredBLOB - Двоичные данные
 */
public class TBCLStoredBLOB extends TObjectType {
    /**
     * Дата создания
     */
    protected java.sql.Timestamp created;

    /**
     * Источник
     */
    protected String creator;

    /**
     * Примечание
     */
    protected String note;

    /**
     * Данные
     */
    protected java.sql.Blob data;

    /**
     * Тип данных
     */
    protected String dataType;

    /**
     * Размер данных (байт)
     */
    protected java.math.BigDecimal dataSize;

    /**
     * Идентификатор интерфейса загрузки
     */
    protected java.math.BigDecimal sRPInterfaceId;

    /**
     * Only stores the id through the parent constructor; nothing is read from the database until a
     * getter is called.
     */
    public TBCLStoredBLOB(BigDecimal pGId) {
        super(pGId);
    }

    /**
     * The cached fields are cleared after the parent's refresh, so the next getter call
     * fetches them again.
     */
    @Override
    public void refresh() {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "refresh");
        super.refresh();
        this.sRPInterfaceId = null;
        this.creator = null;
        this.note = null;
        this.data = null;
        this.dataType = null;
        this.dataSize = null;
        this.created = null;
    }

    /**
     * Дата создания
     *
     * @return переменная created
     */
    public java.sql.Timestamp getCreated()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getCreated");
        // Any one missing field causes all six descriptive fields to be reloaded and overwritten,
        // not just created.
        if (this.created == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCreated",
                this.created);
        return created;
    }

    /**
     * Источник
     *
     * @return переменная creator
     */
    public String getCreator()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getCreator");
        if (this.creator == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getCreator",
                this.creator);
        return creator;
    }

    /**
     * Примечание
     *
     * @return переменная note
     */
    public String getNote()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getNote");
        // A field whose database value is null stays null, so its getter repeats the query on
        // every call.
        if (this.note == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getNote",
                this.note);
        return note;
    }

    /**
     * Данные
     *
     * @return переменная data
     */
    public java.sql.Blob getData()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getData");
        // The Blob is kept out of getObjectInfo, so reading the descriptive fields never transfers
        // the content. The content is fetched only on the first getData call after construction or
        // refresh.
        if (this.data == null) {
            // getBLOBData returns its result through an array element, so a one-slot array is
            // passed in and then read back here.
            java.sql.Blob[] blobs = new java.sql.Blob[1];
            getBLOBData(blobs);
            this.data = blobs[0];
        }
        LOGGER.exiting(TObjectType.class.getName(), "getData",
                this.data);
        return data;
    }

    /**
     * Тип данных
     *
     * @return переменная dataType
     */
    public String getDataType()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getDataType");
        if (this.dataType == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDataType",
                this.dataType);
        return dataType;
    }

    /**
     * Размер данных (байт)
     *
     * @return переменная dataSize
     */
    public java.math.BigDecimal getDataSize()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getDataSize");
        // The size is the value reported by the database call, not one computed from the Blob, so
        // it can be read without loading the data.
        if (this.dataSize == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getDataSize",
                this.dataSize);
        return dataSize;
    }

    /**
     * Идентификатор интерфейса загрузки
     *
     * @return переменная sRPInterfaceId
     */
    public java.math.BigDecimal getSRPInterfaceId()
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getSRPInterfaceId");
        if (this.sRPInterfaceId == null) {
            getObjectInfo();
        }
        LOGGER.exiting(TObjectType.class.getName(), "getSRPInterfaceId",
                this.sRPInterfaceId);
        return sRPInterfaceId;
    }

    /**
     * Callers must pass an array with at least one element; only element 0 is written. If the call
     * fails, the exception is logged and rethrown and the array is left as it was.
     */
    public void getBLOBData(Blob[] blobs)
            throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getBLOBData");
        try {
            // obj is declared as the base type and built with the constructor named by
            // getClassName(), so a subclass instance runs its own database method; placeholder 1
            // is the id and placeholder 2 is the BLOB out value.
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredBLOB; ")
                            .append("begin ")
                            .append("obj := dwh.")
                            .append(getClassName())
                            .append("(g_id => ?); ")
                            .append("obj.getBLOBData(")
                            .append("p_Data=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            cstm.registerOutParameter(2, Types.BLOB);
            cstm.execute();
            blobs[0] = cstm.getBlob(2);
        } catch (SQLException ex) {
            LOGGER.throwing(getClassName(), "getBLOBData", ex);
            throw ex;
        } finally {
            if (cstm != null) {
                cstm.close();
            }
        }
    }

    /**
     * One database call fills all six descriptive fields from out placeholders 2 to 7, in the
     * order of the named arguments below. It overwrites any values already cached.
     */
    public void getObjectInfo() throws SQLException {
        LOGGER.entering(TBCLStoredBLOB.class.getName(), "getObjectInfo");
        try {
            String callString =
                    new StringBuilder()
                            .append("declare ")
                            .append("obj dwh.TBCLStoredBLOB; ")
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
                            .append("p_DataSize=> ?")
                            .append(");")
                            .append("end;")
                            .toString();
            cstm = getConnection().prepareCall(callString);
            cstm.setBigDecimal(1, id);
            // The creation date is registered as DATE and read with getTimestamp.
            cstm.registerOutParameter(2, Types.DATE);
            cstm.registerOutParameter(3, Types.VARCHAR);
            cstm.registerOutParameter(4, Types.NUMERIC);
            cstm.registerOutParameter(5, Types.VARCHAR);
            cstm.registerOutParameter(6, Types.VARCHAR);
            // The interface id at placeholder 4 and the size at placeholder 7 are both NUMERIC and
            // are read with getBigDecimal.
            cstm.registerOutParameter(7, Types.NUMERIC);
            cstm.execute();
            created = cstm.getTimestamp(2);
            creator = cstm.getString(3);
            sRPInterfaceId = cstm.getBigDecimal(4);
            note = cstm.getString(5);
            dataType = cstm.getString(6);
            dataSize = cstm.getBigDecimal(7);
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
