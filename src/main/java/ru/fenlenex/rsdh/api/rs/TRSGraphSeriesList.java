/*
 * Holds one series row as twenty-one values in a fixed order: the series itself, its data set,
 * three column references each given as id, code and name, a colour and the template id. The
 * constructor stores every argument in the protected field in the same position, and each getter
 * returns it unchanged. There are no setters, checks or computed values.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

/**
 * One series row of a graph template: the series, its data set, the vertical, horizontal and
 * spread columns, its colour and the template id. The caller names no columns, so these
 * names follow TPUBGraphSeries.getObjectInfo and are not confirmed.
 */
public class TRSGraphSeriesList {

  protected BigDecimal seriesId;
  /**
   * The order number is only stored; nothing here sorts series by it. BigDecimal compareTo, not
   * equals, gives numeric order when scales differ (2 against 2.0).
   */
  protected BigDecimal orderNum;
  protected String seriesCode;
  protected String seriesName;
  protected BigDecimal seriesType;
  protected BigDecimal dataSetId;
  protected String dataSetClassCode;
  protected String dataSetClassName;
  protected String dataSetCode;
  protected String dataSetName;
  protected BigDecimal vAxeColId;
  protected String vAxeColCode;
  protected String vAxeColName;
  protected BigDecimal hAxeColId;
  protected String hAxeColCode;
  protected String hAxeColName;
  protected BigDecimal spreadColumnId;
  protected String spreadColumnCode;
  protected String spreadColumnName;
  /**
   * The colour is stored as a plain number, with no conversion or range check here.
   */
  protected BigDecimal color;
  protected BigDecimal graphTemplateId;

  /**
   * With nine BigDecimal and twelve String parameters in a fixed order, swapping two of the same
   * type still compiles. For example, exchanging the vertical and horizontal column ids stores
   * each under the other's name. Any of the arguments may be null.
   */
  public TRSGraphSeriesList(
      BigDecimal seriesId,
      BigDecimal orderNum,
      String seriesCode,
      String seriesName,
      BigDecimal seriesType,
      BigDecimal dataSetId,
      String dataSetClassCode,
      String dataSetClassName,
      String dataSetCode,
      String dataSetName,
      BigDecimal vAxeColId,
      String vAxeColCode,
      String vAxeColName,
      BigDecimal hAxeColId,
      String hAxeColCode,
      String hAxeColName,
      BigDecimal spreadColumnId,
      String spreadColumnCode,
      String spreadColumnName,
      BigDecimal color,
      BigDecimal graphTemplateId
      ) {
    this.seriesId = seriesId;
    this.orderNum = orderNum;
    this.seriesCode = seriesCode;
    this.seriesName = seriesName;
    this.seriesType = seriesType;
    this.dataSetId = dataSetId;
    this.dataSetClassCode = dataSetClassCode;
    this.dataSetClassName = dataSetClassName;
    this.dataSetCode = dataSetCode;
    this.dataSetName = dataSetName;
    this.vAxeColId = vAxeColId;
    this.vAxeColCode = vAxeColCode;
    this.vAxeColName = vAxeColName;
    this.hAxeColId = hAxeColId;
    this.hAxeColCode = hAxeColCode;
    this.hAxeColName = hAxeColName;
    this.spreadColumnId = spreadColumnId;
    this.spreadColumnCode = spreadColumnCode;
    this.spreadColumnName = spreadColumnName;
    this.color = color;
    this.graphTemplateId = graphTemplateId;
  }

  public BigDecimal getSeriesId() {
    return seriesId;
  }

  public BigDecimal getOrderNum() {
    return orderNum;
  }

  public String getSeriesCode() {
    return seriesCode;
  }

  public String getSeriesName() {
    return seriesName;
  }

  public BigDecimal getSeriesType() {
    return seriesType;
  }

  public BigDecimal getDataSetId() {
    return dataSetId;
  }

  public String getDataSetClassCode() {
    return dataSetClassCode;
  }

  public String getDataSetClassName() {
    return dataSetClassName;
  }

  public String getDataSetCode() {
    return dataSetCode;
  }

  public String getDataSetName() {
    return dataSetName;
  }

  /**
   * Each getter name capitalises the first letter of its field, so the vAxeColId field is read
   * through getVAxeColId, and the hAxeCol fields work the same way.
   */
  public BigDecimal getVAxeColId() {
    return vAxeColId;
  }

  public String getVAxeColCode() {
    return vAxeColCode;
  }

  public String getVAxeColName() {
    return vAxeColName;
  }

  public BigDecimal getHAxeColId() {
    return hAxeColId;
  }

  public String getHAxeColCode() {
    return hAxeColCode;
  }

  public String getHAxeColName() {
    return hAxeColName;
  }

  public BigDecimal getSpreadColumnId() {
    return spreadColumnId;
  }

  public String getSpreadColumnCode() {
    return spreadColumnCode;
  }

  public String getSpreadColumnName() {
    return spreadColumnName;
  }

  public BigDecimal getColor() {
    return color;
  }

  public BigDecimal getGraphTemplateId() {
    return graphTemplateId;
  }
}
