/*
 * Runs a manual check against a live Oracle database and prints what it reads. It connects with
 * settings from the system properties rsdh.url, rsdh.user and rsdh.password, falling back to
 * built-in defaults, and hands the connection to RsdhConnection. It then loads a system-publish
 * object by code and reads its default graph parameters, then loads one task by id and prints
 * details of its recurrence before closing the connection.
 */
package ru.fenlenex.rsdh.test;

import java.math.BigDecimal;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

import ru.fenlenex.rsdh.api.ObjectsFactory;
import ru.fenlenex.rsdh.api.RsdhConnection;
import ru.fenlenex.rsdh.api.classes.TQUETask;
import ru.fenlenex.rsdh.api.classes.TSRPSysPublish;
import ru.fenlenex.rsdh.api.classes.objtypes.TGUIFont;
import ru.fenlenex.rsdh.api.classes.objtypes.TRecurrence;

public class ObjTypesTest {
    public static void main(String[] args) {
        try {

            DriverManager.registerDriver(new OracleDriver());
            RsdhConnection.init(DriverManager.getConnection(System.getProperty("rsdh.url", "jdbc:oracle:thin:@dbhost.example:1521:work27"), System.getProperty("rsdh.user", "USERNAME"), System.getProperty("rsdh.password", "PASSWORD")));
            TSRPSysPublish sysPublish = (TSRPSysPublish) ObjectsFactory.getObjectByCode("TSRPSysPublish", "SysPublish");
            // One-element arrays act as out-parameters: getDefGraphParams can store results in
            // element 0, which the caller reads afterwards.
            boolean[] flag1 = {false};
            boolean[] flag2 = {false};
            boolean[] flag3 = {false};
            TGUIFont[] font1 = {null};
            TGUIFont[] font2 = {null};
            TGUIFont[] font3 = {null};
            TGUIFont[] font4 = {null};
            TGUIFont[] font5 = {null};
            BigDecimal[] number = {null};
            sysPublish.getDefGraphParams(flag1, flag2, flag3, font1, font2, font3, font4, font5, number);
            // Throws NullPointerException if getDefGraphParams left font1[0] as null.
            System.out.println(font1[0].fontName);
            // The cast throws ClassCastException if the factory returns a different type; that
            // exception is not caught below.
            TQUETask task = (TQUETask) ObjectsFactory.createObjById("TQUETask", new BigDecimal("4500014916"));
            TRecurrence recurrence = task.getRecurrence();
            System.out.println(recurrence.getClass().getName());
            System.out.println(recurrence.startDate);
            RsdhConnection.closeConnection();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }
}
