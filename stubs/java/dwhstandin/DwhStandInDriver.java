/*
 * Stand-in for the Oracle database that holds the dwh schema. That database and its object types
 * belong to the host program and cannot run here, so this plain JDBC driver lets the API's code run
 * against a data file instead: jdbc:dwh-standin:<path of the data file>. It reads each anonymous
 * PL/SQL block for the object it works on, the member it calls and the name behind each "?", keeps
 * IN values on the object and answers OUT parameters from the object's values and rows. It is no
 * PL/SQL engine: it runs none of the dwh types' logic.
 */
package dwhstandin;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLInput;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

/**
 * The driver: META-INF/services/java.sql.Driver loads it and it registers itself. Each connection loads its data
 * file afresh and keeps its own state while it is open.
 */
public class DwhStandInDriver implements Driver {

	public static final String PREFIX = "jdbc:dwh-standin:";

	/** Oracle's type code of a REF CURSOR, as registerOutParameter gets it. */
	private static final int CURSOR = -10;

	static {
		try {
			DriverManager.registerDriver(new DwhStandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		return proxy(Connection.class, new Db(url.substring(PREFIX.length())));
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	/** One object of the data file: its values by lower-case name and its rows by member. */
	static final class Obj {
		final BigDecimal id;
		final String classCode;
		final String code;
		final Map<String, Object> values = new HashMap<>();
		final Map<String, List<List<Object>>> rows = new HashMap<>();

		Obj(BigDecimal id, String classCode, String code) {
			this.id = id;
			this.classCode = classCode;
			this.code = code;
		}
	}

	/** An object-type value such as DWH.TGUIFONT('Arial', 10, ...). */
	static final class TypeValue {
		final String type;
		final List<Object> attrs;

		TypeValue(String type, List<Object> attrs) {
			this.type = type;
			this.attrs = attrs;
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type, Object target) {
		return (T) Proxy.newProxyInstance(DwhStandInDriver.class.getClassLoader(), new Class<?>[] {type},
				new Dispatch(target));
	}

	/**
	 * Sends each call of a proxied JDBC interface to the public method of the same name and
	 * parameter count on its target; any other call is not supported.
	 */
	static final class Dispatch implements InvocationHandler {
		private final Object target;

		Dispatch(Object target) {
			this.target = target;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			int n = args == null ? 0 : args.length;
			if (method.getName().equals("equals")) {
				return proxy == args[0];
			}
			for (Method m : target.getClass().getMethods()) {
				if (m.getName().equals(method.getName()) && m.getParameterCount() == n
						&& m.getDeclaringClass() != Object.class) {
					try {
						return m.invoke(target, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
			}
			if (method.getDeclaringClass() == Object.class) {
				return method.invoke(target, args);
			}
			throw new SQLFeatureNotSupportedException("stand-in does not serve " + method.getName());
		}
	}

	/** A connection: the data file's objects and the type map. */
	public static final class Db {
		final Map<BigDecimal, Obj> objects = new HashMap<>();
		Map<String, Class<?>> typeMap = new HashMap<>();
		private BigDecimal lastId = BigDecimal.ZERO;

		Db(String path) throws SQLException {
			try {
				Obj current = null;
				int lineNo = 0;
				for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
					lineNo++;
					Values v = new Values(line);
					if (v.atEnd()) {
						continue;
					}
					String word = v.word();
					if (word.equals("object")) {
						current = new Obj(v.number(), v.word(), v.codeOrWord());
						objects.put(current.id, current);
						lastId = lastId.max(current.id);
					} else if (current == null) {
						throw new SQLException(path + ":" + lineNo + ": a value before any object");
					} else if (v.take("+=")) {
						current.rows.computeIfAbsent(word.toLowerCase(), k -> new ArrayList<>()).add(v.list(-1));
					} else if (v.take("=")) {
						current.values.put(word.toLowerCase(), v.value());
					} else {
						throw new SQLException(path + ":" + lineNo + ": '=' or '+=' expected");
					}
					if (!v.atEnd()) {
						throw new SQLException(path + ":" + lineNo + ": unexpected text");
					}
				}
			} catch (IOException e) {
				throw new SQLException("cannot read " + path, e);
			}
		}

		public CallableStatement prepareCall(String sql) {
			return proxy(CallableStatement.class, new Call(this, sql));
		}

		public void setTypeMap(Map<String, Class<?>> map) {
			typeMap = map;
		}

		public Map<String, Class<?>> getTypeMap() {
			return typeMap;
		}

		/**
		 * The body is empty, so the connection stays usable after close and prepareCall still
		 * works, whereas a JDBC connection throws SQLException for such calls once closed.
		 */
		public void close() {
		}

		BigDecimal newId() {
			lastId = lastId.add(BigDecimal.ONE);
			return lastId;
		}

		/** Turns a stored value into what a get call of the given type returns. */
		Object convert(Object v, Class<?> to) throws SQLException {
			if (v instanceof Clob && to != Clob.class && to != Object.class) {
				Clob c = (Clob) v;
				v = c.getSubString(1, (int) c.length());
			}
			if (v instanceof Boolean) {
				v = ((Boolean) v) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
			if (to == boolean.class) {
				return v != null && new BigDecimal(v.toString()).signum() != 0;
			}
			if (v == null) {
				return to == int.class || to == long.class || to == double.class ? convert(BigDecimal.ZERO, to) : null;
			}
			if (to == String.class) {
				return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
			}
			if (to == BigDecimal.class) {
				return v instanceof BigDecimal ? v : new BigDecimal(v.toString());
			}
			if (to == int.class || to == long.class || to == double.class) {
				BigDecimal d = (BigDecimal) convert(v, BigDecimal.class);
				return to == int.class ? (Object) d.intValue() : to == long.class ? (Object) d.longValue() : d.doubleValue();
			}
			if (to == Timestamp.class) {
				return v instanceof Timestamp ? v : Timestamp.valueOf(v.toString());
			}
			if (to == Clob.class) {
				return v instanceof Clob ? v : new SerialClob(v.toString().toCharArray());
			}
			if (to == Blob.class || to == byte[].class) {
				Blob b = v instanceof Blob ? (Blob) v
						: new SerialBlob(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8));
				return to == Blob.class ? b : b.getBytes(1, (int) b.length());
			}
			if (v instanceof TypeValue) {
				TypeValue t = (TypeValue) v;
				Class<?> c = typeMap.get(t.type);
				if (c == null) {
					return t;
				}
				try {
					SQLData data = (SQLData) c.getConstructor().newInstance();
					data.readSQL(proxy(SQLInput.class, new Cursor(this, List.of(t.attrs)).row()), t.type);
					return data;
				} catch (ReflectiveOperationException e) {
					throw new SQLException("cannot build " + c.getName(), e);
				}
			}
			return v;
		}
	}

	/** The typed get calls that ResultSet and CallableStatement share, over a value by index. */
	public abstract static class Getters {
		final Db db;
		private boolean wasNull;

		Getters(Db db) {
			this.db = db;
		}

		/** The stored value at the index, or SQLException where there is none. */
		abstract Object value(int index) throws SQLException;

		private Object get(int index, Class<?> to) throws SQLException {
			Object v = value(index);
			wasNull = v == null;
			return db.convert(v, to);
		}

		public boolean wasNull() { return wasNull; }
		public String getString(int i) throws SQLException { return (String) get(i, String.class); }
		public BigDecimal getBigDecimal(int i) throws SQLException { return (BigDecimal) get(i, BigDecimal.class); }
		public boolean getBoolean(int i) throws SQLException { return (Boolean) get(i, boolean.class); }
		public int getInt(int i) throws SQLException { return (Integer) get(i, int.class); }
		public long getLong(int i) throws SQLException { return (Long) get(i, long.class); }
		public double getDouble(int i) throws SQLException { return (Double) get(i, double.class); }
		public Timestamp getTimestamp(int i) throws SQLException { return (Timestamp) get(i, Timestamp.class); }
		public Clob getClob(int i) throws SQLException { return (Clob) get(i, Clob.class); }
		public Blob getBlob(int i) throws SQLException { return (Blob) get(i, Blob.class); }
		public byte[] getBytes(int i) throws SQLException { return (byte[]) get(i, byte[].class); }
		public Object getObject(int i) throws SQLException { return get(i, Object.class); }
	}

	/**
	 * Values read in order: the rows of a REF CURSOR (through ResultSet) or the attributes of an
	 * object-type value (through SQLInput).
	 */
	public static final class Cursor extends Getters {
		private final Iterator<List<Object>> rows;
		private List<Object> row;
		private int read;
		private boolean closed;

		Cursor(Db db, List<List<Object>> rows) {
			super(db);
			this.rows = rows.iterator();
		}

		Cursor row() throws SQLException {
			next();
			return this;
		}

		public boolean next() throws SQLException {
			if (closed) {
				throw new SQLException("Closed Resultset: next");
			}
			row = rows.hasNext() ? rows.next() : null;
			read = 0;
			return row != null;
		}

		public void close() {
			closed = true;
		}

		@Override
		Object value(int column) throws SQLException {
			if (row == null || column < 1 || column > row.size()) {
				throw new SQLException("no column " + column + " in this row");
			}
			return row.get(column - 1);
		}

		/**
		 * Only these four SQLInput reads exist; others that SQLInput defines, such as readInt or
		 * readBoolean, end in Dispatch's unsupported error.
		 */
		public String readString() throws SQLException { return getString(++read); }
		public BigDecimal readBigDecimal() throws SQLException { return getBigDecimal(++read); }
		public Timestamp readTimestamp() throws SQLException { return getTimestamp(++read); }
		public Object readObject() throws SQLException { return getObject(++read); }
	}

	/** What a "?" of a block stands for. */
	enum Role { ID, GID, CLASSCODE, RESULT, PARAM }

	static final class Mark {
		final Role role;
		final String name;
		final String member;

		Mark(Role role, String name, String member) {
			this.role = role;
			this.name = name;
			this.member = member;
		}
	}

	private static final Pattern TOKEN = Pattern.compile(
			"\\s*(?:('(?:[^']|'')*')|([A-Za-z_][A-Za-z0-9_$#]*(?:\\s*\\.\\s*[A-Za-z_][A-Za-z0-9_$#]*)*)|(\\d+(?:\\.\\d+)?)|(:=|=>|.))",
			Pattern.DOTALL);

	/** A prepared block: what it names, and the values bound and registered by index. */
	public static final class Call extends Getters {
		private final List<Mark> marks = new ArrayList<>();
		private BigDecimal literalId;
		private String literalCode;
		private String literalType;
		private final Map<Integer, Object> in = new HashMap<>();
		private final Map<Integer, Integer> outTypes = new HashMap<>();
		private final Map<Integer, Object> out = new HashMap<>();
		/** Closing the statement closes the cursors it returned, as a JDBC driver does. */
		private final List<Cursor> cursors = new ArrayList<>();

		Call(Db db, String sql) {
			super(db);
			List<String> tokens = new ArrayList<>();
			Matcher m = TOKEN.matcher(sql);
			while (m.lookingAt()) {
				tokens.add(m.group(2) != null ? m.group(2).replaceAll("\\s+", "") : m.group().trim());
				m.region(m.end(), sql.length());
			}
			List<String> calls = new ArrayList<>();
			for (int i = 0; i < tokens.size(); i++) {
				String t = tokens.get(i);
				String next = i + 1 < tokens.size() ? tokens.get(i + 1) : "";
				String call = calls.isEmpty() ? "" : calls.get(calls.size() - 1);
				String member = call.substring(call.lastIndexOf('.') + 1);
				if (next.equals("(") && Character.isLetter(t.charAt(0))) {
					calls.add(t.toLowerCase());
					i++;
					String lower = t.toLowerCase();
					if (lower.endsWith("createinstance") && i + 2 < tokens.size()
							&& tokens.get(i + 1).matches("\\d+") && tokens.get(i + 2).equals(")")) {
						literalId = new BigDecimal(tokens.get(i + 1));
					}
					if (lower.startsWith("dwh.") && String.join("", tokens.subList(i + 1, Math.min(i + 4, tokens.size()))).equals("-1)")) {
						literalType = t.substring(4);
					}
					if (lower.endsWith("setidbycode") && i + 3 < tokens.size() && tokens.get(i + 3).startsWith("'")) {
						String s = tokens.get(i + 3);
						literalCode = s.substring(1, s.length() - 1).replace("''", "'");
					}
				} else if (t.equals("(")) {
					calls.add("");
				} else if (t.equals(")") && !calls.isEmpty()) {
					calls.remove(calls.size() - 1);
				} else if (t.equals("?")) {
					boolean constructor = call.startsWith("dwh.") && call.indexOf('.', 4) < 0;
					if (i >= 2 && tokens.get(i - 1).equals("=>")) {
						String name = tokens.get(i - 2).toLowerCase();
						marks.add(constructor && name.equals("g_id") ? new Mark(Role.ID, null, null)
								: new Mark(Role.PARAM, name, member));
					} else if (next.equals(":=") && i + 2 < tokens.size()) {
						String target = tokens.get(i + 2).toLowerCase();
						String name = target.substring(target.lastIndexOf('.') + 1);
						marks.add(new Mark(name.equals("g_id") ? Role.GID
								: name.equals("getclasscode") ? Role.CLASSCODE : Role.RESULT, name, name));
					} else if (constructor) {
						marks.add(new Mark(Role.ID, null, null));
					} else {
						marks.add(new Mark(Role.PARAM, member + "#" + marks.size(), member));
					}
				}
			}
		}

		/**
		 * Any index is accepted here and checked only in execute, whereas JDBC has set and
		 * register calls throw SQLException for an index that matches no parameter marker.
		 */
		private void bind(int index, Object value) {
			in.put(index, value);
		}

		public void setBigDecimal(int i, BigDecimal v) { bind(i, v); }
		public void setString(int i, String v) { bind(i, v); }
		public void setBoolean(int i, boolean v) { bind(i, v ? BigDecimal.ONE : BigDecimal.ZERO); }
		public void setInt(int i, int v) { bind(i, BigDecimal.valueOf(v)); }
		public void setLong(int i, long v) { bind(i, BigDecimal.valueOf(v)); }
		public void setTimestamp(int i, Timestamp v) { bind(i, v); }
		public void setClob(int i, Clob v) { bind(i, v); }
		public void setBlob(int i, Blob v) { bind(i, v); }
		public void setObject(int i, Object v) { bind(i, v); }
		public void setNull(int i, int type) { bind(i, null); }

		public void registerOutParameter(int i, int type) {
			outTypes.put(i, type);
		}

		/**
		 * The type name is ignored, though JDBC uses it to name the structured or REF type of the
		 * OUT parameter.
		 */
		public void registerOutParameter(int i, int type, String typeName) {
			outTypes.put(i, type);
		}

		public boolean execute() throws SQLException {
			List<Integer> used = new ArrayList<>(in.keySet());
			used.addAll(outTypes.keySet());
			for (int k : used) {
				if (k < 1 || k > marks.size()) {
					throw new SQLException("ORA-17003: invalid column index " + k);
				}
			}
			Obj obj = null;
			for (int k = 1; k <= marks.size(); k++) {
				if (!in.containsKey(k) && !outTypes.containsKey(k)) {
					throw new SQLException("ORA-01008: not all variables bound (" + k + ")");
				}
				if (marks.get(k - 1).role == Role.ID && obj == null) {
					obj = find(in.get(k));
				}
			}
			if (obj == null && literalId != null) {
				obj = find(literalId);
			}
			if (obj == null && literalCode != null) {
				for (Obj o : db.objects.values()) {
					if (literalCode.equals(o.code)) {
						obj = o;
					}
				}
				if (obj == null) {
					throw new SQLException("ORA-01403: no data found (code " + literalCode + ")");
				}
			}
			if (obj == null) {
				throw new SQLException("ORA-01403: no data found (no object in the block)");
			}
			Map<String, Object> given = new HashMap<>();
			for (Map.Entry<Integer, Object> e : in.entrySet()) {
				Mark mark = marks.get(e.getKey() - 1);
				if (mark.role == Role.PARAM) {
					given.put(mark.name, e.getValue());
				}
			}
			obj.values.putAll(given);
			out.clear();
			for (Map.Entry<Integer, Integer> e : outTypes.entrySet()) {
				Mark mark = marks.get(e.getKey() - 1);
				Object v;
				if (e.getValue() == CURSOR) {
					List<List<Object>> rows = obj.rows.get(mark.member);
					Cursor cursor = new Cursor(db, rows == null ? List.of() : rows);
					cursors.add(cursor);
					v = proxy(ResultSet.class, cursor);
				} else if (mark.role == Role.GID) {
					v = obj.id;
				} else if (mark.role == Role.CLASSCODE) {
					v = obj.classCode != null ? obj.classCode : literalType;
				} else if (mark.role == Role.RESULT && !obj.values.containsKey(mark.name)
						&& mark.name.matches("(add|copy|create|insert).*")) {
					Obj made = new Obj(db.newId(), null, null);
					made.values.putAll(given);
					db.objects.put(made.id, made);
					v = made.id;
				} else {
					v = obj.values.get(mark.name);
				}
				out.put(e.getKey(), v);
			}
			return false;
		}

		private Obj find(Object id) throws SQLException {
			Obj o = id == null ? null : db.objects.get(new BigDecimal(id.toString()));
			if (o == null) {
				throw new SQLException("ORA-01403: no data found (id " + id + ")");
			}
			return o;
		}

		@Override
		Object value(int index) throws SQLException {
			if (!out.containsKey(index)) {
				throw new SQLException("ORA-17041: parameter " + index + " is not an executed OUT parameter");
			}
			return out.get(index);
		}

		/**
		 * Only the returned cursors are closed, and the statement can still be executed
		 * afterwards, whereas a closed JDBC statement throws SQLException.
		 */
		public void close() {
			for (Cursor cursor : cursors) {
				cursor.close();
			}
		}
	}

	/** Reads the values of one data file line. */
	static final class Values {
		private static final Pattern TIMESTAMP = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
		private final String s;
		private int p;

		Values(String s) {
			this.s = s;
		}

		private void skip() {
			while (p < s.length() && Character.isWhitespace(s.charAt(p))) {
				p++;
			}
			if (p < s.length() && s.charAt(p) == '#') {
				p = s.length();
			}
		}

		boolean atEnd() {
			skip();
			return p >= s.length();
		}

		boolean take(String t) {
			skip();
			if (s.startsWith(t, p)) {
				p += t.length();
				return true;
			}
			return false;
		}

		String word() throws SQLException {
			skip();
			int start = p;
			while (p < s.length() && !Character.isWhitespace(s.charAt(p)) && "=+,()#".indexOf(s.charAt(p)) < 0) {
				p++;
			}
			if (start == p) {
				throw new SQLException("a name expected at: " + s.substring(start));
			}
			return s.substring(start, p);
		}

		BigDecimal number() throws SQLException {
			return new BigDecimal(word());
		}

		String codeOrWord() throws SQLException {
			skip();
			return s.startsWith("'", p) ? (String) value() : word();
		}

		/** Values separated by commas, up to the line's end (close < 0) or a ')'. */
		List<Object> list(int close) throws SQLException {
			List<Object> list = new ArrayList<>();
			if (close > 0 && take(")")) {
				return list;
			}
			do {
				list.add(value());
			} while (take(","));
			if (close > 0 && !take(")")) {
				throw new SQLException("')' expected at: " + s.substring(p));
			}
			return list;
		}

		Object value() throws SQLException {
			skip();
			if (take("'")) {
				StringBuilder b = new StringBuilder();
				while (true) {
					int q = s.indexOf('\'', p);
					if (q < 0) {
						throw new SQLException("unclosed string: " + s);
					}
					b.append(s, p, q);
					p = q + 1;
					if (!s.startsWith("'", p)) {
						return b.toString();
					}
					b.append('\'');
					p++;
				}
			}
			Matcher t = TIMESTAMP.matcher(s).region(p, s.length());
			if (t.lookingAt()) {
				p = t.end();
				return Timestamp.valueOf(t.group());
			}
			String w = word();
			if (take("(")) {
				return new TypeValue(w.toUpperCase(), list(1));
			}
			return w.equals("null") ? null : new BigDecimal(w);
		}
	}
}
