/*
 * Gives lazy, cached access to the attributes of one dataset column, identified by the id passed
 * to the constructor. Each getter returns its field when that field is non-null. Otherwise it
 * calls getObjectInfo, which runs one anonymous PL/SQL block that builds a dwh object from the id
 * and reads all 23 attributes back as out parameters. That one call fills every field at once.
 * refresh clears the fields so the next getter reloads them from the database. getIsInSet is a
 * separate call whose result is not cached, and both database methods share the inherited
 * statement field cstm and close it before returning.
 */
package ru.fenlenex.rsdh.api.classes;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class TBCLDSColumn extends TObjectType
{
  /**
   * Every cached field uses null to mean "not loaded yet", so a value that comes back from the
   * database as SQL NULL stays null. Its getter then reloads all fields on each call.
   */
  protected String code;
  protected String name;
  protected BigDecimal orderNum;
  protected String note;
  protected Boolean usedInResult;
  protected Boolean usedInSource;
  protected String dataType;
  protected BigDecimal dataLength;
  protected BigDecimal dataPrecision;
  protected Boolean isMandatory;
  protected String defValue;
  protected BigDecimal viewCharCount;
  protected BigDecimal viewAlignment;
  protected String viewFormat;
  protected Boolean viewVisible;
  protected String viewGroup;
  protected BigDecimal viewOrder;
  protected String aliases;

  /**
   * Ids of the objects this column refers to. They are filled by the same getObjectInfo call as
   * the plain attributes.
   */
  protected BigDecimal dataSetId;
  protected BigDecimal domainId;
  protected BigDecimal valDimDataId;
  protected BigDecimal vDColumnId;
  protected BigDecimal sourceColumnId;

  public TBCLDSColumn(BigDecimal p_id)
  {
    // Only the id is stored here. Nothing is read from the database until a getter or
    // getObjectInfo is called.
    super(p_id);
  }

  @Override
  public void refresh()
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "refresh");
    // The reference ids and the loaded values are cleared here, so their next getters go back to
    // the database.
    super.refresh();
    dataSetId = null;
    domainId = null;
    valDimDataId = null;
    vDColumnId = null;
    sourceColumnId = null;
    code = null;
    name = null;
    orderNum = null;
    note = null;
    usedInResult = null;
    usedInSource = null;
    dataType = null;
    dataLength = null;
    dataPrecision = null;
    viewCharCount = null;
    viewAlignment = null;
    viewFormat = null;
    viewVisible = null;
    viewGroup = null;
    viewOrder = null;
    aliases = null;
    isMandatory = null;
    defValue = null;
  }

  public String getCode()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getCode");
    // A null field triggers a full getObjectInfo, which overwrites every other cached field too,
    // not just code.
    if (code == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getCode", code);
    return code;
  }

  public String getName()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getName");
    if (name == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getName", name);
    return name;
  }

  public BigDecimal getOrderNum()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getOrderNum");
    if (orderNum == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getOrderNum", orderNum);
    return orderNum;
  }

  public String getNote()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getNote");
    if (note == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getNote", note);
    return note;
  }

  public boolean isUsedInResult()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "isUsedInResult");
    // After a successful load this field cannot be null, because getBoolean returns false for SQL
    // NULL. Unboxing it into the primitive return value therefore cannot throw.
    if (usedInResult == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "isUsedInResult", usedInResult);
    return usedInResult;
  }

  public boolean isUsedInSource()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "isUsedInSource");
    if (usedInSource == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "isUsedInSource", usedInSource);
    return usedInSource;
  }

  public String getDataType()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getDataType");
    if (dataType == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getDataType", dataType);
    return dataType;
  }

  public BigDecimal getDataLength()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getDataLength");
    if (dataLength == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getDataLength", dataLength);
    return dataLength;
  }

  public BigDecimal getDataPrecision()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getDataPrecision");
    if (dataPrecision == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getDataPrecision", dataPrecision);
    return dataPrecision;
  }

  /**
   * Same lazy pattern as the other flag getters. The result is unboxed from the cached Boolean.
   */
  public boolean isIsMandatory()
   throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "isIsMandatory");
    if (isMandatory == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "isIsMandatory", isMandatory);
    return isMandatory;
  }

  public String getDefValue()
     throws SQLException
    {
      LOGGER.entering(TBCLDSColumn.class.getName(), "getDefValue");
      if (defValue == null)
      {
        getObjectInfo();
      }
      LOGGER.exiting(TObjectType.class.getName(), "getDefValue", defValue);
      return defValue;
    }

  public BigDecimal getViewCharCount()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getViewCharCount");
    if (viewCharCount == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getViewCharCount", viewCharCount);
    return viewCharCount;
  }

  public BigDecimal getViewAlignment()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getViewAlignment");
    if (viewAlignment == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getViewAlignment", viewAlignment);
    return viewAlignment;
  }

  public String getViewFormat()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getViewFormat");
    if (viewFormat == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getViewFormat", viewFormat);
    return viewFormat;
  }

  public boolean isViewVisible()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "isViewVisible");
    if (viewVisible == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "isViewVisible", viewVisible);
    return viewVisible;
  }

  public String getViewGroup()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getViewGroup");
    if (viewGroup == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getViewGroup", viewGroup);
    return viewGroup;
  }

  public BigDecimal getViewOrder()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getViewOrder");
    if (viewOrder == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getViewOrder", viewOrder);
    return viewOrder;
  }

  public String getAliases()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getAliases");
    if (aliases == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getAliases", aliases);
    return aliases;
  }

  /**
   * The parent dataset id comes from out parameter 20 of the same block, not from a separate
   * query.
   */
  public BigDecimal getDataSetId()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getDataSetId");
    if (dataSetId == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getDataSetId", dataSetId);
    return dataSetId;
  }

  public BigDecimal getDomainId()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getDomainId");
    if (domainId == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getDomainId", domainId);
    return domainId;
  }

  public BigDecimal getValDimDataId()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getValDimDataId");
    if (valDimDataId == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getValDimDataId", valDimDataId);
    return valDimDataId;
  }

  public BigDecimal getVDColumnId()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getVDColumnId");
    if (vDColumnId == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getVDColumnId", vDColumnId);
    return vDColumnId;
  }

  public BigDecimal getSourceColumnId()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getSourceColumnId");
    if (sourceColumnId == null)
    {
      getObjectInfo();
    }
    LOGGER.exiting(TObjectType.class.getName(), "getSourceColumnId", sourceColumnId);
    return sourceColumnId;
  }

  /**
   * Public, so callers can force a reload of every field without refresh. Each call replaces all
   * cached values with the current database values.
   */
  public void getObjectInfo()
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getObjectInfo");
    try
    {
      // Placeholder 1 is g_id and placeholders 2 to 24 are the out parameters in the order listed.
      // That order differs from the field declarations: for example, p_DomainId is 8 and
      // p_DataSetId is 20. Adding or moving a parameter means renumbering both the
      // registerOutParameter calls and the reads below.
      String xsql = "declare obj dwh.TBCLDSColumn; begin obj := dwh."+getClassName()+"(g_id => ?); obj.getObjectInfo(" +
                    "p_Code=> ?, " +
                    "p_Name=> ?, " +
                    "p_OrderNum=> ?, " +
                    "p_Note=> ?, " +
                    "p_UsedInResult=> ?, " +
                    "p_UsedInSource=> ?, " +
                    "p_DomainId=> ?, " +
                    "p_DataType=> ?, " +
                    "p_DataLength=> ?, " +
                    "p_DataPrecision=> ?, " +
                    "p_ValDimDataId=> ?, " +
                    "p_VDColumnId=> ?, " +
                    "p_ViewCharCount=> ?, " +
                    "p_ViewAlignment=> ?, " +
                    "p_ViewFormat=> ?, " +
                    "p_ViewVisible=> ?, " +
                    "p_ViewGroup=> ?, " +
                    "p_ViewOrder=> ?, " +
                    "p_DataSetId=> ?, " +
                    "p_Aliases=> ?, " +
                    "p_SourceColumnId=> ?, " +
                    "p_IsMandatory=> ?, " +
                    "p_DefValue=> ?" +
                    ");end;";

      // The statement is kept in the inherited field cstm so that the finally block can close it.
      cstm = getConnection().prepareCall(xsql);

      // Binds the column id to g_id, the only input of the block.
      cstm.setBigDecimal(1, this.id);
      // Text attributes are registered as VARCHAR. Numbers, ids and yes/no flags are all
      // registered as NUMERIC.
      cstm.registerOutParameter(2, Types.VARCHAR);
      cstm.registerOutParameter(3, Types.VARCHAR);
      cstm.registerOutParameter(4, Types.NUMERIC);
      cstm.registerOutParameter(5, Types.VARCHAR);
      // UsedInResult is a numeric flag here and is read back with getBoolean below.
      cstm.registerOutParameter(6, Types.NUMERIC);
      cstm.registerOutParameter(7, Types.NUMERIC);
      cstm.registerOutParameter(8, Types.NUMERIC);
      cstm.registerOutParameter(9, Types.VARCHAR);
      cstm.registerOutParameter(10, Types.NUMERIC);
      cstm.registerOutParameter(11, Types.NUMERIC);
      cstm.registerOutParameter(12, Types.NUMERIC);
      cstm.registerOutParameter(13, Types.NUMERIC);
      cstm.registerOutParameter(14, Types.NUMERIC);
      cstm.registerOutParameter(15, Types.NUMERIC);
      cstm.registerOutParameter(16, Types.VARCHAR);
      cstm.registerOutParameter(17, Types.NUMERIC);
      cstm.registerOutParameter(18, Types.VARCHAR);
      cstm.registerOutParameter(19, Types.NUMERIC);
      cstm.registerOutParameter(20, Types.NUMERIC);
      cstm.registerOutParameter(21, Types.VARCHAR);
      cstm.registerOutParameter(22, Types.NUMERIC);
      cstm.registerOutParameter(23, Types.NUMERIC);
      cstm.registerOutParameter(24, Types.VARCHAR);

      // All 23 out values are available only after execute, so every read below must come after
      // it.
      cstm.execute();

        // Each read index matches the position of its parameter in xsql, so code is 2 and defValue
        // is 24.
        this.code = cstm.getString(2);
        this.name = cstm.getString(3);
        this.orderNum = cstm.getBigDecimal(4);
        this.note = cstm.getString(5);
        // For the three flags and isMandatory, getBoolean turns SQL NULL into false. Unlike the
        // other fields, these are therefore never left null after a load.
        this.usedInResult = cstm.getBoolean(6);
        this.usedInSource = cstm.getBoolean(7);
        this.domainId = cstm.getBigDecimal(8);
        this.dataType = cstm.getString(9);
        this.dataLength = cstm.getBigDecimal(10);
        this.dataPrecision = cstm.getBigDecimal(11);
        this.valDimDataId = cstm.getBigDecimal(12);
        this.vDColumnId = cstm.getBigDecimal(13);
        this.viewCharCount = cstm.getBigDecimal(14);
        this.viewAlignment = cstm.getBigDecimal(15);
        this.viewFormat = cstm.getString(16);
        this.viewVisible = cstm.getBoolean(17);
        this.viewGroup = cstm.getString(18);
        this.viewOrder = cstm.getBigDecimal(19);
        this.dataSetId = cstm.getBigDecimal(20);
        this.aliases = cstm.getString(21);
        this.sourceColumnId = cstm.getBigDecimal(22);
        this.isMandatory= cstm.getBoolean(23);
        this.defValue=cstm.getString(24);
    }
    catch (SQLException e)
    {
      // Logged under getClassName() rather than the Java class name. The original SQLException is
      // then rethrown unchanged.
      LOGGER.throwing(getClassName(), "getObjectInfo", e);
      throw e;
    }
    finally
    {
      // Runs on success and on failure, so every call prepares a new statement and closes it
      // before returning.
      if (cstm != null) cstm.close();
    }
  }

  /**
   * Not cached. Each call runs its own database block and returns the function result for the
   * given column set id.
   */
  public Boolean getIsInSet(BigDecimal pColumnSet)
    throws SQLException
  {
    LOGGER.entering(TBCLDSColumn.class.getName(), "getIsInSet");
    try
    {
      // Placeholder order is 1 for g_id, 2 for the function result assigned with "? :=", and 3 for
      // p_ColumnSet. That is why the input is bound at index 3 and the result is registered at 2.
      String xsql = "declare obj dwh.TBCLDSColumn; begin obj := dwh."+getClassName()+"(g_id => ?); ? := obj.getIsInSet(" +
                    "p_ColumnSet=> ?" +
                    ");end;";
      cstm = getConnection().prepareCall(xsql);
      cstm.setBigDecimal(1, this.id);

      cstm.setBigDecimal(3, pColumnSet);

      cstm.registerOutParameter(2, Types.NUMERIC);
      cstm.execute();

      // The numeric result is read as a boolean. SQL NULL gives false, so the boxed Boolean
      // returned here is never null.
      return cstm.getBoolean(2);
    }
    catch (SQLException e)
    {
      LOGGER.throwing(getClassName(), "getIsInSet", e);
      throw e;
    }
    finally
    {
      if (cstm != null) cstm.close();
    }
  }

}
