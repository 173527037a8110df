/*
 * Holds the shared boolean, integer, string and date codes of the API as public static final
 * fields with no methods, so callers read them directly and no setup or call order is involved.
 * Fields come in groups that share a name prefix, such as cnWHTableType or cnQUETAObjStatus, and a
 * code means something only inside its own group, because small values such as 1 and 2 repeat
 * across many groups. Several groups use 99 for an undefined, none or error case, and some skip
 * values, so code ranges are not always contiguous. String fields hold column, role, schema, table
 * and dimension names and SQL parameter tokens.
 */
package ru.fenlenex.rsdh.api;

import java.util.Date;

/**
 * Список констант.
 *
 */

public class RsdhConstants {
	/**
	 * Boxed Boolean rather than primitive boolean; autoboxing stores the shared Boolean.FALSE and
	 * Boolean.TRUE instances in these two fields.
	 */
	public static final Boolean cnBoolFalse = false;
	public static final Boolean cnBoolTrue = true;
	/**
	 * Parameter direction codes: RESULT is 0 and sits below IN, OUT and INOUT, which run from 1 to
	 * 3, so a default int of 0 reads as RESULT.
	 */
	public static final int cnParamTypeIN = 1;
	public static final int cnParamTypeRESULT =0;
	public static final int cnParamTypeOUT =2;
	public static final int cnParamTypeINOUT =3;
	/**
	 * Constraint type codes are declared out of numeric order: PK is 1, AK 2, FK 3 and HK 4, so
	 * code working with this group should rely on the values, not the declaration order.
	 */
	public static final int cnCNTypeFK = 3;
	public static final int cnCNTypePK = 1;
	public static final int cnCNTypeHK = 4;
	public static final int cnCNTypeAK = 2;
	public static final int cnDomainTypeBase = 0;
	public static final int cnDomainTypeRef = 1;
	/**
	 * Warehouse table type codes 1 to 5 are joined by two outliers, Editable at 11 and Undef at
	 * 99, so a range check such as 1 to 5 would reject both of them.
	 */
	public static final int cnWHTableTypeDim = 1;
	public static final int cnWHTableTypeNFact = 2;
	public static final int cnWHTableTypeFact = 3;
	public static final int cnWHTableTypeAssc = 4;
	public static final int cnWHTableTypeUndef = 99;
	public static final int cnWHTableTypeFactExt = 5;
	public static final int cnWHTableTypeEditable = 11;
	public static final int cnDimLinkTypeParentChild = 1;
	public static final int cnDimLinkTypePKFK = 2;
	public static final int cnDimLinkTypeByMask = 3;
	public static final int cnDimLinkTypeByColName = 4;
	/**
	 * Declared in the order WH, BF, GT, BD but numbered WH 1, BF 2, BD 3 and GT 4.
	 */
	public static final int cnRSDHTableTypeWH = 1;
	public static final int cnRSDHTableTypeBF = 2;
	public static final int cnRSDHTableTypeGT = 4;
	public static final int cnRSDHTableTypeBD = 3;
	/**
	 * Source class codes fall into two bands: the text, XML and DBF sources take 1 to 4, while ADO
	 * and Oracle take 11 and 12.
	 */
	public static final int cnSourceClassTXTFixed = 1;
	public static final int cnSourceClassTXTNotFixed = 2;
	public static final int cnSourceClassXML = 3;
	public static final int cnSourceClassDBF = 4;
	public static final int cnSourceClassADO = 11;
	public static final int cnSourceClassOracle = 12;
	public static final int cnGraphSeriesTypeLine = 1;
	public static final int cnGraphSeriesTypeBar = 2;
	public static final int cnGraphSeriesTypeArea = 3;
	public static final int cnGraphSeriesTypePoint = 4;
	public static final int cnGraphSeriesTypePie = 5;
	public static final int cnGraphSeriesTypeHBar = 6;
	/**
	 * In numeric order the load steps are Transform 1, Parse 2, Test 3, Clear 4, FillWH 5 and
	 * Resume 6; the declaration order differs.
	 */
	public static final int cnSTLoadTypeTransform = 1;
	public static final int cnSTLoadTypeTest = 3;
	public static final int cnSTLoadTypeFillWH = 5;
	public static final int cnSTLoadTypeClear = 4;
	public static final int cnSTLoadTypeParse = 2;
	public static final int cnSTLoadTypeResume = 6;
	public static final int cnMethodTypeUsual = 1;
	public static final int cnMethodTypeVirtual = 2;
	public static final int cnMethodTypeOverride = 3;
	public static final int cnMethodTypeOverloadable = 4;
	public static final int cnMethodTypeOverloaded = 5;
	public static final int cnMethodTypeStatic = 6;
	public static final int cnMethodTypeConstructor = 7;
	public static final int cnMethodTypeDestructor = 8;
	/**
	 * Aggregate function codes 1 to 4 with None at 99; the date group further down reuses 1 to 4
	 * and 99 for the same names and adds 11 and 12, so every value of this group is also a
	 * date-group value, but not the other way round.
	 */
	public static final int cnAggrFunctionSum = 1;
	public static final int cnAggrFunctionAvg = 2;
	public static final int cnAggrFunctionMin = 3;
	public static final int cnAggrFunctionMax = 4;
	public static final int cnAggrFunctionNone = 99;
	public static final int cnAccessStatusPre = 1;
	public static final int cnAccessStatusEnd = 2;
	public static final int cnAccessStatusLock = 3;
	public static final int cnISSEventTypeCreateObj = 1;
	public static final int cnISSEventTypeAddAccessMeta = 2;
	public static final int cnISSEventTypeProgrammEvent = 3;
	public static final int cnWHTableStatusInitial = 1;
	public static final int cnWHTableStatusCNImported = 2;
	public static final int cnWHTableStatusBFBDCreated = 3;
	public static final int cnWHTableStatusStepsCreated = 4;
	/**
	 * Period types run from the finest, Day at 1, to the coarsest, Year at 6, with Undef at 99;
	 * cnPartitionDTStep runs the other way, so Year is 6 here but 1 there and a value cannot be
	 * copied from one group to the other.
	 */
	public static final int cnPeriodTypeDay = 1;
	public static final int cnPeriodTypeWeek = 2;
	public static final int cnPeriodTypeMonth = 3;
	public static final int cnPeriodTypeQuarter = 4;
	public static final int cnPeriodTypeHalfYear = 5;
	public static final int cnPeriodTypeYear = 6;
	public static final int cnPeriodTypeUndef = 99;
	public static final int cnQUEActionDirDo = 1;
	public static final int cnQUEActionDirUndo = 2;
	public static final int cnQUEActionStatusSuccess = 1;
	public static final int cnQUEActionStatusError = 2;
	public static final int cnQUEActionStatusPassed = 3;
	public static final int cnQUEActionStatusInProgress = 4;
	public static final int cnQUECascadeNone = 1;
	public static final int cnQUECascadeFull = 2;
	public static final int cnViewAlignmentLeft = 1;
	public static final int cnViewAlignmentRight = 2;
	public static final int cnViewAlignmentCenter = 3;
	public static final int cnObjLinkStateNotExists = 1;
	public static final int cnObjLinkStateOK = 2;
	public static final int cnObjLinkStateDiffered = 3;
	public static final int cnObjLinkStateDifferedC = 4;
	public static final int cnObjLinkStateDifferedSC = 5;
	/**
	 * Matches cnAggrFunctionSum to cnAggrFunctionMax on 1 to 4 and None on 99; OnMinDate at 11 and
	 * OnMaxDate at 12 exist only in this group.
	 */
	public static final int cnAggrFunctionDateSum = 1;
	public static final int cnAggrFunctionDateAvg = 2;
	public static final int cnAggrFunctionDateMin = 3;
	public static final int cnAggrFunctionDateMax = 4;
	public static final int cnAggrFunctionDateOnMinDate = 11;
	public static final int cnAggrFunctionDateOnMaxDate = 12;
	public static final int cnAggrFunctionDateNone = 99;
	public static final int cnTableWHStepsNotExists = 1;
	public static final int cnTableWHStepsGenerated = 2;
	public static final int cnTableWHStepsGenAndMod = 3;
	public static final int cnTableWHStepsInvalid = 4;
	/**
	 * Ordinals 1 to 4 equal their position, so Second is 2; Last takes 5, the next value after
	 * Fourth, rather than a sentinel such as 99.
	 */
	public static final int cnRepeatDayOrderFirst = 1;
	public static final int cnRepeatDayOrderSecond = 2;
	public static final int cnRepeatDayOrderThird = 3;
	public static final int cnRepeatDayOrderFourth = 4;
	public static final int cnRepeatDayOrderLast = 5;
	/**
	 * Codes 1 to 7 run Monday to Sunday and equal the plain cnWeekDay group below; 11, 12 and 13
	 * add the any-day, work-day and weekend-day choices that only this extended group has.
	 */
	public static final int cnWeekDayExtendedMonday = 1;
	public static final int cnWeekDayExtendedThuesday = 2;
	public static final int cnWeekDayExtendedWednesday = 3;
	public static final int cnWeekDayExtendedThursday = 4;
	public static final int cnWeekDayExtendedFriday = 5;
	public static final int cnWeekDayExtendedSaturday = 6;
	public static final int cnWeekDayExtendedSunday = 7;
	public static final int cnWeekDayExtendedDay = 11;
	public static final int cnWeekDayExtendedWorkDay = 12;
	public static final int cnWeekDayExtendedWeekEndDay = 13;
	/**
	 * Monday is 1 and Sunday 7, which matches java.time.DayOfWeek.getValue() but not
	 * java.util.Calendar, where SUNDAY is 1 and MONDAY 2, so Calendar.DAY_OF_WEEK values must be
	 * mapped, not copied.
	 */
	public static final int cnWeekDayMonday = 1;
	public static final int cnWeekDayThuesday = 2;
	public static final int cnWeekDayWednesday = 3;
	public static final int cnWeekDayThursday = 4;
	public static final int cnWeekDayFriday = 5;
	public static final int cnWeekDaySaturday = 6;
	public static final int cnWeekDaySunday = 7;
	/**
	 * Months are numbered from 1, as in java.time.Month.getValue(); java.util.Calendar numbers
	 * them from 0, so Calendar.MARCH, which is 2, equals cnMonthFebruary, not cnMonthMarch.
	 */
	public static final int cnMonthJanuary= 1;
	public static final int cnMonthFebruary= 2;
	public static final int cnMonthMarch= 3;
	public static final int cnMonthApril= 4;
	public static final int cnMonthMay= 5;
	public static final int cnMonthJune= 6;
	public static final int cnMonthJuly= 7;
	public static final int cnMonthAugust= 8;
	public static final int cnMonthSeptember= 9;
	public static final int cnMonthOctober= 10;
	public static final int cnMonthNovember= 11;
	public static final int cnMonthDecember= 12;
	public static final int cnOperStatusOK = 1;
	public static final int cnOperStatusError = 2;
	public static final int cnOperStatusWarning = 3;
	public static final int cnOperStatusPassed = 4;
	public static final int cnOperStatusInfo = 5;
	public static final int cnImpIfExistsError = 1;
	public static final int cnImpIfExistsPass = 2;
	public static final int cnImpIfExistsUpdate = 3;
	public static final int cnImpIfExistsDuplicate = 4;
	/**
	 * Once is 1, and the repeating kinds run from the longest interval, Yearly at 2, to the
	 * shortest, Minutely at 7.
	 */
	public static final int cnTaskRecurrenceOnce = 1;
	public static final int cnTaskRecurrenceYearly = 2;
	public static final int cnTaskRecurrenceMonthly = 3;
	public static final int cnTaskRecurrenceWeekly = 4;
	public static final int cnTaskRecurrenceDaily = 5;
	public static final int cnTaskRecurrenceHourly = 6;
	public static final int cnTaskRecurrenceMinutely = 7;
	public static final int cnQUETAObjStatusReady = 1;
	public static final int cnQUETAObjStatusWaitInt = 2;
	public static final int cnQUETAObjStatusInProgress = 3;
	public static final int cnQUETAObjStatusOK = 4;
	public static final int cnQUETAObjStatusError = 5;
	public static final int cnQUETAObjStatusErrorRec = 6;
	public static final int cnQUETAObjStatusSkip = 7;
	public static final int cnQUETAObjStatusSkipped = 8;
	public static final int cnQUETAObjStatusBreak = 9;
	public static final int cnCalcValueKindScalar = 1;
	public static final int cnCalcValueKindMD = 2;
	public static final int cnRDLoadStatusInitial = 1;
	public static final int cnRDLoadStatusLoadGT = 2;
	public static final int cnRDLoadStatusLoadWH = 3;
	public static final int cnRDLoadStatusLoadingGTWH = 4;
	public static final int cnTaskStatusNotExecuted = 1;
	public static final int cnTaskStatusWasExecuted = 2;
	public static final int cnTypeRepGenExcel = 1;
	public static final int cnTypeRepGenFastReport = 2;
	/**
	 * Load source codes start at 0: BD alone is 0, GT alone 1 and both together 2.
	 */
	public static final int cnLoadToWHFromBD = 0;
	public static final int cnLoadToWHFromGT = 1;
	public static final int cnLoadToWHFromBDGT = 2;
	/**
	 * Parse result codes skip 2: Select is 1, AggList 3 and AlgList 4.
	 */
	public static final int cnParseFrmResSelect = 1;
	public static final int cnParseFrmResAggList = 3;
	public static final int cnParseFrmResAlgList = 4;
	public static final int cnACTransitionKindOnTree = 1;
	public static final int cnACTransitionKindModal = 2;
	public static final int cnACTransitionKindDetail = 3;
	public static final int cnACTransitionKindMDI = 4;
	public static final int cnRSDHColumnSetEditable = 1;
	public static final int cnRSDHColumnSetKey1 = 2;
	public static final int cnRSDHColumnSetKey2 = 3;
	public static final int cnRSDHColumnSetKey3 = 4;
	public static final int cnRSDHColumnSetHierarchyID = 5;
	public static final int cnRSDHColumnSetHierarchyParent = 6;
	public static final int cnRSDHColumnSetInsertable = 7;
	public static final int cnRSDHColumnSetAutoincrement = 8;
	public static final int cnAggActionCalc = 1;
	public static final int cnAggActionLoad = 2;
	/**
	 * For both pairs the Test code is the base code plus 2: InsUpd 0 gives InsUpdTest 2, and
	 * Delete 1 gives DeleteTest 3; DeletePhys takes 4 and has no Test variant.
	 */
	public static final int cnRECSTATUSInsUpd = 0;
	public static final int cnRECSTATUSDelete = 1;
	public static final int cnRECSTATUSInsUpdTest = 2;
	public static final int cnRECSTATUSDeleteTest = 3;
	public static final int cnRECSTATUSDeletePhys = 4;
	public static final int cnFILEACTIONNoAction = 1;
	public static final int cnFILEACTIONDelete = 2;
	public static final int cnFILEACTIONMove = 3;
	/**
	 * Cross-tab axis codes put X at 2 and Y at 3, whereas cnBII_AxisType further down puts Y at 1
	 * and X at 2, so axis values from the two groups are not interchangeable.
	 */
	public static final int cnCrossTabAxisNoAxis = 1;
	public static final int cnCrossTabAxisXAxis = 2;
	public static final int cnCrossTabAxisYAxis = 3;
	public static final int cnFORMACTIONView = 1;
	public static final int cnFORMACTIONEdit = 2;
	public static final int cnFORMACTIONNew = 3;
	public static final int cnMoveDirectionDecrease = 1;
	public static final int cnMoveDirectionIncrease = 2;
	/**
	 * Declared out of numeric order: NotGranted is 0, Granted 1 and ObjNotExists 2.
	 */
	public static final int cnOraGrantStatusObjNotExists = 2;
	public static final int cnOraGrantStatusGranted = 1;
	public static final int cnOraGrantStatusNotGranted = 0;
	public static final int cnQUETAStatusInactive = 1;
	public static final int cnQUETAStatusInProgress = 2;
	public static final int cnQUETAStatusFinished = 3;
	public static final int cnQUETAStatusStoped = 4;
	public static final int cnQUETAStatusErrorInNet = 5;
	public static final int cnGraphMarksTypeValueY = 1;
	public static final int cnGraphMarksTypeValueX = 2;
	public static final int cnGraphMarksTypePercent = 3;
	public static final int cnGraphMarksTypeLabel = 4;
	public static final int cnGraphMarksTypeLabelPercent = 5;
	public static final int cnGraphMarksTypeLabelValueY = 6;
	public static final int cnGraphMarksTypeLegend = 7;
	public static final int cnGraphMarksTypePercentTotal = 8;
	public static final int cnGraphMarksTypeLabPerTot = 9;
	/**
	 * NotCompiled 1 and Compiled 2 are followed by Error at 99, the same outlier value other
	 * groups use for undefined or none.
	 */
	public static final int cnFormulaStateNotCompiled = 1;
	public static final int cnFormulaStateCompiled = 2;
	public static final int cnFormulaStateError = 99;
	public static final int cnAggOrderDataTime = 1;
	public static final int cnAggOrderTimeData = 2;
	public static final int cnCLIViewDSTable = 1;
	public static final int cnCLIViewDSTree = 2;
	public static final int cnCLIViewDSOLAP = 3;
	public static final int cnCLIViewDSGraph = 4;
	public static final int cnCLIViewDSUsrForm = 5;
	public static final int cnPartitionDTStepYear = 1;
	public static final int cnPartitionDTStepHalfYear = 2;
	public static final int cnPartitionDTStepquarter = 3;
	public static final int cnPartitionDTStepMonth = 4;
	public static final int cnDocActivityNoActive = 1;
	public static final int cnDocActivityActive = 2;
	public static final int cnDocActivityClosed = 3;
	public static final int cnDocCloseActionCloseNA = 1;
	public static final int cnDocCloseActionManualClose = 2;
	public static final int cnDocCloseActionAutoClose = 3;
	public static final int cnImportDataTypeXML = 1;
	public static final int cnImportDataTypeCSV = 2;
	public static final int cnDataSetUpdateModeInsert = 1;
	public static final int cnDataSetUpdateModeMerge = 2;
	public static final int cnDataSetUpdateModeUpdate = 3;
	public static final int cnFileLoadProcessService = 1;
	public static final int cnFileLoadProcessServer = 2;
	/**
	 * The plain and advanced HTML display groups share Yes at 1 and No at 2; only the advanced
	 * group has CopyBase at 3, so each plain value is also valid in the advanced group.
	 */
	public static final int cnHTMLDisplayYes = 1;
	public static final int cnHTMLDisplayNo = 2;
	public static final int cnHTMLDisplayAdvYes = 1;
	public static final int cnHTMLDisplayAdvNo = 2;
	public static final int cnHTMLDisplayAdvCopyBase = 3;
	public static final int cnUD_BDGTYPEKINDSUMMRegister = 1;
	public static final int cnUD_BDGTYPEKINDSUMMParameter = 2;
	/**
	 * Unlike KINDSUMM, OWNINDEX and INLISTTYPE, which start at 1, the PROPER, SIDE, RIGHT, SORT
	 * and RESTYPE groups start at 0, so an int field left at its Java default of 0 already holds
	 * Consolidate, Both, Carry, NoSort or OneNum.
	 */
	public static final int cnUD_BDGPROPERConsolidate = 0;
	public static final int cnUD_BDGPROPERSelf = 1;
	public static final int cnUD_BDGPROPERDetail = 2;
	public static final int cnUD_BDGSIDEBoth = 0;
	public static final int cnUD_BDGSIDEDeb = 1;
	public static final int cnUD_BDGSIDECred = 2;
	public static final int cnUD_BDGRIGHTCarry = 0;
	public static final int cnUD_BDGRIGHTReadOnly = 1;
	public static final int cnUD_BDGRIGHTWright = 2;
	public static final int cnUD_BDGSORTNoSort = 0;
	public static final int cnUD_BDGSORTSortOpenDate = 1;
	public static final int cnUD_BDGSORTSortDateFrom = 2;
	public static final int cnUD_BDGSORTSortDateTo = 3;
	public static final int cnUD_BDGRESTYPEOneNum = 0;
	public static final int cnUD_BDGRESTYPEDetailNum = 1;
	/**
	 * Owner index codes put AverRest at 2 and StartRest at 3, whereas cnBII_FACTORMETRIC below
	 * puts InRest at 2, OutRest at 3 and AverRest at 4; only Turn has the same value, 1, in both
	 * groups.
	 */
	public static final int cnUD_BDGOWNINDEXTurn = 1;
	public static final int cnUD_BDGOWNINDEXAverRest = 2;
	public static final int cnUD_BDGOWNINDEXStartRest = 3;
	public static final int cnUD_BDGOWNINDEXEndRest = 4;
	public static final int cnUD_BDGOWNINDEXCountRight = 5;
	public static final int cnUD_BDGINLISTTYPEDim = 1;
	public static final int cnUD_BDGINLISTTYPEElem = 2;
	public static final int cnBII_FACTORMETRICTurn = 1;
	public static final int cnBII_FACTORMETRICAverRest = 4;
	public static final int cnBII_FACTORMETRICInRest = 2;
	public static final int cnBII_FACTORMETRICOutRest = 3;
	public static final int cnBII_FACTORMETRICConstValue = 5;
	/**
	 * Plan is 0 and Fact 1, so an int left at its Java default of 0 reads as Plan.
	 */
	public static final int cnBII_PLANFACTPlan = 0;
	public static final int cnBII_PLANFACTFact = 1;
	public static final int cnBII_AxisTypeYAxis = 1;
	public static final int cnBII_AxisTypeXAxis = 2;
	public static final int cnBII_NOACTCALCREASONFormula = 1;
	public static final int cnBII_NOACTCALCREASONData = 2;
	public static final int cnBII_NOACTCALCREASONUser = 3;
	/**
	 * Field names are in upper case, and String.equals is case-sensitive, so a name spelled in
	 * lower case elsewhere will not match these without equalsIgnoreCase.
	 */
	public static final String cnLoadFieldDTOPEN = "DT_OPEN";
	public static final String cnLoadFieldDTCLOSE = "DT_CLOSE";
	public static final String cnLoadFieldIDFILE = "ID_FILE";
	public static final String cnLoadFieldRECSTAT = "REC_STATUS";
	public static final String cnLoadFieldDT = "DT";
	public static final String cnLoadFieldREASON = "BD_REASON";
	public static final String cnFileSCParamPATH = "FILE_PATH";
	public static final String cnFileSCParamFILENAME = "FILE_NAME";
	public static final String cnLoadFieldCHANGED = "BD_CHANGED";
	public static final String cnLoadFieldDTCHANGE = "DT_CHANGE";
	public static final String cnLoadFieldSYSMOMENT = "SYSMOMENT";
	public static final String cnLoadFieldWHMOMENT = "WHMOMENT";
	/**
	 * Each Date is built from a millisecond offset from the Java epoch, and the negative offset
	 * here lies before it. In numeric order the four bounds are cnMinDate, cnMinCachedDate,
	 * cnMaxCachedDate and cnMaxDate, so the cached range lies strictly inside the overall range.
	 */
	public static final Date cnMinDate = new Date(-2177452000000L);
	public static final Date cnMaxCachedDate = new Date(1451520000000L);
	public static final Date cnMinCachedDate = new Date(788918000000L);
	public static final Date cnMaxDate = new Date(32535216000000L);
	public static final String cnDefaultQueueScript = "";
	public static final String cnEmptyString = "";
	/**
	 * Password character sets: 26 upper-case Latin letters with no lower case, the ten digits and
	 * three symbols, 39 characters in all; String.indexOf(c) >= 0 on a set tells whether character
	 * c belongs to it.
	 */
	public static final String cnPwdValidLetters = "QWERTYUIOPASDFGHJKLZXCVBNM";
	public static final String cnPwdValidDigits = "1234567890";
	public static final String cnPwdValidSpecSymbols = "#$_";
	public static final String cntxtUndoStart = "Undo start -";
	public static final String cntxtUndoFinish = "Undo finish -";
	/**
	 * Schema and table names come in pairs: the application audit pair is DWH with SIB_APPAUDIT,
	 * and the system audit pair is SYS with AUD$, where the dollar sign is part of the name.
	 */
	public static final String cnAppAuditLogScheme = "DWH";
	public static final String cnAppAuditLogTable = "SIB_APPAUDIT";
	public static final String cnSysAuditLogScheme = "SYS";
	public static final String cnSysAuditLogTable = "AUD$";
	/**
	 * All six role-name constants share the DWH_ prefix; they are spread over this block and the
	 * two lines after cnORADefCalendarCode.
	 */
	public static final String cnSIBStdRoleOTExecute = "DWH_OT_EXECUTE";
	public static final String cnSIBStdRoleDBA = "DWH_DBA";
	public static final String cnStdRoleLOADER = "DWH_LOADER";
	public static final String cnStdRoleRepAccess = "DWH_REPACCESS";
	public static final String cnORAUserWorkSpace = "RSDH_KERNEL_OTHER";
	public static final String cnORADimTimeHrcListCode = "BIIDimTimeHierarchy";
	public static final String cnORADimTimeHrcLevelListCode = "BIIDimTimePeriodInHier";
	public static final String cnORADefCalendarCode = "Calendar";
	public static final String cnStdRoleSPAccess = "DWH_SPACCESS";
	public static final String cnStdRoleOraObjAccess = "DWH_ORAACCESS";
	public static final String cnWebAppLinkServlet = "/ACenter.html";
	public static final String cnDocIdParamCode = "DocumentId";
	public static final String cnBDGFctCarryId = "CarryId";
	public static final String cnBDGFctCarryCreMoment = "CarryCreMoment";
	public static final String cnBDGFctCarryPurpose = "CarryPurpose";
	public static final String cnBDGFctCarrySum = "CarrySum";
	public static final String cnBDGFctCarryDtFrom = "CarryDtFrom";
	public static final String cnBDGFctCarryDtTo = "CarryDtTo";
	public static final String cnBDGFctCarryTwoSide = "CarryTwoSide";
	public static final String cnBDGAggMetaPeriod = "AggMetaPeriod";
	public static final String cnBDGAggMetaMethod = "AggMetaMethod";
	public static final String cnBDGAggMetaAgg = "AggMetaAgg";
	public static final String cnBDGAggMetaGroup = "AggMetaGroup";
	public static final String cnBDGAggMetaTemp = "AggMetaTemp";
	public static final String cnBDGAggMetaMonth = "AggMetaMonth";
	public static final String cnBDGAggMetaQuarter = "AggMetaQuarter";
	public static final String cnBDGAggMetaYear = "AggMetaYear";
	/**
	 * BDG_TRFM_RESULT_ and DIM_BDG_ below end with an underscore, so they act as prefixes to which
	 * a further part is appended, while BDG_TRFM_FILTER is a complete name.
	 */
	public static final String cnBDGTrfmTable = "BDG_TRFM_FILTER";
	public static final String cnBDGTrfmResult = "BDG_TRFM_RESULT_";
	/**
	 * Colon-prefixed named-parameter tokens for use inside SQL text; DateFrom maps to p_date1 and
	 * DateTo to p_date2.
	 */
	public static final String cnBDGTrfmDateFrom = ":p_date1";
	public static final String cnBDGTrfmDateTo = ":p_date2";
	public static final String cnBDGDIMPrefix = "DIM_BDG_";
	public static final String cntxtCurrentDoc = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	public static final String cnBDGDocDimCode = "BIIDimBDGDocument";
	public static final String cnBDGAggDimCode = "BIIDimBDGAggregate";
	public static final String cnBDGPeriodTypeDimCode = "BIIDimPeriodType";
	public static final String cnBDGPFDimCode = "BIIDimPF";
	public static final String cnBIIFactorCode = "VALUE";	
	/**
	 * Lower-case dwh, whereas cnAppAuditLogScheme is upper-case DWH; String.equals treats the two
	 * as different.
	 */
	public static final String cnRsdhApiRepOwner = "dwh";
	public static final String cnRsdhVersion = "";
}
