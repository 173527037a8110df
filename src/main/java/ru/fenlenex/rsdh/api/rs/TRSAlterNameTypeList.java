/*
 * Holds one record of four values, an id, code, name and note, as mutable fields with getter and
 * setter pairs. getItem passes a fixed literal class code and the current alterNameTypeId to
 * ObjectsFactory.createObjById, propagating any SQLException.
 */
package ru.fenlenex.rsdh.api.rs;

import java.sql.SQLException;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.classes.TObjectType;

public class TRSAlterNameTypeList {
	protected java.math.BigDecimal alterNameTypeId;
	protected String alterNameTypeCode;
	protected String alterNameTypeName;
	protected String alterNameTypeNote;

	/**
	 * Stores the four arguments unchanged, nulls included; of these, only alterNameTypeId affects
	 * what getItem requests.
	 */
	public TRSAlterNameTypeList(java.math.BigDecimal alterNameTypeId, String alterNameTypeCode,
								String alterNameTypeName, String alterNameTypeNote){
		super();
		this.alterNameTypeId = alterNameTypeId;
		this.alterNameTypeCode = alterNameTypeCode;
		this.alterNameTypeName = alterNameTypeName;
		this.alterNameTypeNote = alterNameTypeNote;
	}
	/**
	 * Reads the id through getAlterNameTypeId, so setAlterNameTypeId or a subclass override
	 * changes which object the factory is asked for.
	 */
	public TObjectType getItem() throws SQLException {return ObjectsFactory.createObjById("TSRPAlterNameType",getAlterNameTypeId());}
	public void setAlterNameTypeId(java.math.BigDecimal alterNameTypeId){this.alterNameTypeId = alterNameTypeId;}
	public java.math.BigDecimal getAlterNameTypeId(){return alterNameTypeId;}
	public void setAlterNameTypeCode(String alterNameTypeCode){this.alterNameTypeCode = alterNameTypeCode;}
	public String getAlterNameTypeCode(){return alterNameTypeCode;}
	public void setAlterNameTypeName(String alterNameTypeName){this.alterNameTypeName = alterNameTypeName;}
	public String getAlterNameTypeName(){return alterNameTypeName;}
	public void setAlterNameTypeNote(String alterNameTypeNote){this.alterNameTypeNote = alterNameTypeNote;}
	public String getAlterNameTypeNote(){return alterNameTypeNote;}
}
