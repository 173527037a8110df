/*
 * Carries one experiment row as a fixed set of seventeen values. The constructor copies each
 * argument into the protected field in the same position, and the getters return those fields as
 * stored, with no setters, checks or derived values. Ids use BigDecimal. The four flags are
 * primitive booleans, so an absent flag cannot be represented and holds whatever the caller
 * passed.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * One experiment row of a scenario.
 */
public class TRSExperimentList {

  /**
   * Ids are BigDecimal, whose equals also compares scale: 7 and 7.0 are not equal by equals, but
   * compareTo returns 0. Compare ids with compareTo when their scale may differ.
   */
  protected BigDecimal experimentId;
  protected String name;
  protected Timestamp startMoment;
  protected BigDecimal queueTaskId;
  protected String note;
  protected BigDecimal parentId;
  protected BigDecimal manageRuleId;
  protected String studyMethod;
  protected String activity;
  protected String modelName;
  protected BigDecimal restartExperimentId;
  protected String drillMethodName;
  protected boolean urgent;
  protected String stratificationModelGroup;
  protected boolean withoutStoring;
  protected boolean itsAggregation;
  protected boolean isArchive;

  /**
   * Parameters are positional, and five of them are BigDecimal ids. Swapping two of those, such as
   * parentId and restartExperimentId, still compiles and silently stores the wrong ids, so a
   * caller must follow this exact order.
   */
  public TRSExperimentList(
      BigDecimal experimentId,
      String name,
      Timestamp startMoment,
      BigDecimal queueTaskId,
      String note,
      BigDecimal parentId,
      BigDecimal manageRuleId,
      String studyMethod,
      String activity,
      String modelName,
      BigDecimal restartExperimentId,
      String drillMethodName,
      boolean urgent,
      String stratificationModelGroup,
      boolean withoutStoring,
      boolean itsAggregation,
      boolean isArchive
      ) {
    this.experimentId = experimentId;
    this.name = name;
    this.startMoment = startMoment;
    this.queueTaskId = queueTaskId;
    this.note = note;
    this.parentId = parentId;
    this.manageRuleId = manageRuleId;
    this.studyMethod = studyMethod;
    this.activity = activity;
    this.modelName = modelName;
    this.restartExperimentId = restartExperimentId;
    this.drillMethodName = drillMethodName;
    this.urgent = urgent;
    this.stratificationModelGroup = stratificationModelGroup;
    this.withoutStoring = withoutStoring;
    this.itsAggregation = itsAggregation;
    this.isArchive = isArchive;
  }

  public BigDecimal getExperimentId() {
    return experimentId;
  }

  public String getName() {
    return name;
  }

  public Timestamp getStartMoment() {
    return startMoment;
  }

  public BigDecimal getQueueTaskId() {
    return queueTaskId;
  }

  public String getNote() {
    return note;
  }

  public BigDecimal getParentId() {
    return parentId;
  }

  public BigDecimal getManageRuleId() {
    return manageRuleId;
  }

  public String getStudyMethod() {
    return studyMethod;
  }

  public String getActivity() {
    return activity;
  }

  public String getModelName() {
    return modelName;
  }

  public BigDecimal getRestartExperimentId() {
    return restartExperimentId;
  }

  public String getDrillMethodName() {
    return drillMethodName;
  }

  public boolean isUrgent() {
    return urgent;
  }

  public String getStratificationModelGroup() {
    return stratificationModelGroup;
  }

  public boolean isWithoutStoring() {
    return withoutStoring;
  }

  public boolean isItsAggregation() {
    return itsAggregation;
  }

  /**
   * Returns the isArchive field. The method name is formed from the field name, so callers use
   * isIsArchive, not isArchive.
   */
  public boolean isIsArchive() {
    return isArchive;
  }
}
