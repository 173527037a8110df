/*
 * Keeps one session row: a session id, an active flag, a user code, an OS user, a machine, a
 * program, a module, an action and client info. Unlike the other row types here it has no getItem
 * and does not use ObjectsFactory, so it only stores and returns values.
 */
package ru.fenlenex.rsdh.api.rs;

import java.math.BigDecimal;

public class TRSSIBSessionList {

  protected BigDecimal sID;
  protected boolean active;
  protected String usercode;
  protected String osuser;
  protected String machine;
  protected String program;
  protected String module;
  protected String action;
  protected String cLIENT_INFO;

  /**
   * All nine values are required and stored without checks. active is a primitive boolean and
   * cannot be null, while the other eight may be.
   */
  public TRSSIBSessionList(
      BigDecimal sID,
      boolean active,
      String usercode,
      String osuser,
      String machine,
      String program,
      String module,
      String action,
      String cLIENT_INFO
      ) {
    super();
    this.sID = sID;
    this.active = active;
    this.usercode = usercode;
    this.osuser = osuser;
    this.machine = machine;
    this.program = program;
    this.module = module;
    this.action = action;
    this.cLIENT_INFO = cLIENT_INFO;
  }

  public void setSID(BigDecimal sID) {
    this.sID = sID;
  }

  public BigDecimal getSID() {
    return sID;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }

  public void setUsercode(String usercode) {
    this.usercode = usercode;
  }

  public String getUsercode() {
    return usercode;
  }

  public void setOsuser(String osuser) {
    this.osuser = osuser;
  }

  public String getOsuser() {
    return osuser;
  }

  public void setMachine(String machine) {
    this.machine = machine;
  }

  public String getMachine() {
    return machine;
  }

  public void setProgram(String program) {
    this.program = program;
  }

  public String getProgram() {
    return program;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public String getModule() {
    return module;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getAction() {
    return action;
  }

  /**
   * Under JavaBeans naming, names that start with two capitals keep their case. This pair
   * therefore describes a property called CLIENT_INFO, and getSID likewise gives SID.
   */
  public void setCLIENT_INFO(String cLIENT_INFO) {
    this.cLIENT_INFO = cLIENT_INFO;
  }

  public String getCLIENT_INFO() {
    return cLIENT_INFO;
  }
}
