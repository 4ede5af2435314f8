/*
 * Keeps the taxi meter's SQLite database: it creates seven tables on first open, migrates older
 * schemas in onUpgrade, and offers insert, update, delete and query methods for each table. Each
 * write method gets a writable connection, runs one statement and closes it. Each read method
 * returns its Cursor open, so the caller reads it and closes it. String values such as dates,
 * times, ids, descriptions, passwords and JSON are bound as parameters, while numbers are placed
 * into the SQL text as quoted literals.
 */
package ar.com.welratia.taxicontrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * SQLiteOpenHelper opens the file lazily on the first getWritableDatabase or getReadableDatabase
 * call, and that first open is what triggers onCreate or onUpgrade.
 */
public class BaseDeDatos extends SQLiteOpenHelper{

	/**
	 * Log tag used only by the error logging in onCreate and onUpgrade.
	 */
	private String tag = "BaseDeDatos";
	/**
	 * Passed to the helper as the schema version. When this number is higher than the version
	 * stored in the file, onUpgrade runs with the stored one as oldVersion, so each increase needs
	 * a matching case in the switch there.
	 */
	private static final int VERSION_BD = 4; 
	/**
	 * Name of the database file. The helper opens or creates the file by this name, so a different
	 * name would start from an empty database.
	 */
	private static final String NOMBRE_BD="taxi.bd";
	/**
	 * Rows are written by agregarTablaConfiguracion and changed by almacenarPassword.
	 * leerTablaConfiguracion reads only the newest row by fecha and then hora.
	 */
	private static final String TABLA_CONFIGURACION="CREATE TABLE CONFIGURACION(" +
													"id INTEGER PRIMARY KEY AUTOINCREMENT," +
													"fecha STRING," +
													"hora INTEGER," +
													"habilitacion INTEGER," +
													"numero STRING," +
													"password STRING," +
													"flag INTEGER)";
	
	/**
	 * The columns from tiempoDetencionSiguiente on are the ones onUpgrade appends with ALTER
	 * TABLE, in this same order. ALTER TABLE adds columns at the end, so keeping them last here
	 * gives the SELECT * in leerTablaDeTarifas and leerTarifa the same column order on new and
	 * upgraded installs.
	 */
	private static final String TABLA_TARIFAS="CREATE TABLE TARIFAS(" +
												"id INTEGER PRIMARY KEY AUTOINCREMENT," +
												"idTablaTarifa STRING," +
												"fecha STRING," +
												"tarifa INTEGER," +
												"descripcionTarifa STRING," +
												"distanciaInicial INTEGER," +
												"importeInicial FLOAT," +
												"distanciaSiguiente INTEGER," +
												"importeSiguiente FLOAT," +
												"tiempoDetencion INTEGER," +
												"importeDetencion FLOAT," +
												"flag INTEGER," +
												"tiempoDetencionSiguiente INTEGER," +
												"importeDetencionSiguiente FLOAT," +
												"distanciaSiguiente2 INTEGER," +
												"importeSiguiente2 FLOAT," +
												"rangoSiguiente INTEGER)";
	
	/**
	 * One row per trip, written by agregarDetallado. Here hora is declared STRING, while
	 * CONFIGURACION declares it INTEGER. verSiExiste matches on the fecha and hora pair.
	 */
	private static final String TABLA_VIAJES="CREATE TABLE VIAJES(" +
											"id INTEGER PRIMARY KEY AUTOINCREMENT," +
											"fecha STRING," +
											"hora STRING," +
											"chofer INTEGER," +
											"tarifa INTEGER," +
											"tiempo INTEGER," +
											"recorrido INTEGER," +
											"importe FLOAT," +
											"tiempoDetenido INTEGER," +
											"flag INTEGER)";
	
	/**
	 * Daily totals keyed by fecha. editarDiario overwrites by fecha, leerParaEnviarSMS picks rows
	 * still at flag 0, and marcarComoEnviado sets the flag by id.
	 */
	private static final String TABLA_DIARIO="CREATE TABLE DIARIO(" +
												"id INTEGER PRIMARY KEY AUTOINCREMENT," +
												"fecha STRING," +
												"viajes INTEGER," +
												"tiempo INTEGER," +
												"recorrido INTEGER," +
												"importe FLOAT," +
												"recorridoAcumulado INTEGER," +
												"flag INTEGER)";
	
	/**
	 * Same columns as DIARIO, but for monthly totals. leerMensual and editarMensual locate rows by
	 * fecha, and mensual lists them all.
	 */
	private static final String TABLA_MENSUAL="CREATE TABLE MENSUAL(" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"fecha STRING," +
				"viajes INTEGER," +
				"tiempo INTEGER," +
				"recorrido INTEGER," +
				"importe FLOAT," +
				"recorridoAcumulado INTEGER," +
				"flag INTEGER)";
	
	/**
	 * IF NOT EXISTS lets both onCreate and the version 3 step of onUpgrade run this same statement
	 * without failing when the table is already there.
	 */
	private static final String TABLA_ADICIONALES = "CREATE TABLE IF NOT EXISTS ADICIONALES(" +
														"id INTEGER PRIMARY KEY AUTOINCREMENT," +
														"item STRING," +
														"importe FLOAT," +
														"flag INTEGER)";
	
	/**
	 * Holds end-of-trip JSON. guardarFinDeViaje inserts it with flag 0, marcarRegistroFinDeViaje
	 * sets flag 1, and eliminarRegistroFinDeViaje removes it by id.
	 */
	private static final String TABLA_FINVIAJE = "CREATE TABLE IF NOT EXISTS FINVIAJE(" +
														"id INTEGER PRIMARY KEY AUTOINCREMENT," +
														"flag INTEGER," +
														"jsonfinviaje STRING)";
														
	/********************************************************************************
	 * CONSTRUCTOR
	 ********************************************************************************/
	public BaseDeDatos(Context contexto) {
		// A null factory gives the default Cursor type. The version constant decides whether
		// onCreate or onUpgrade runs when the file is first opened.
		super(contexto, NOMBRE_BD, null, VERSION_BD);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet. One try covers all seven
		// statements, so a failing CREATE skips the ones after it and is only logged. The helper
		// then still records the file at the current version, and onUpgrade will not create the
		// skipped tables later.
		try {
			// configuración
			db.execSQL(TABLA_CONFIGURACION);
			// tarifas
			db.execSQL(TABLA_TARIFAS);
			// viajes
			db.execSQL(TABLA_VIAJES);
			// diario
			db.execSQL(TABLA_DIARIO);
			// mensual
			db.execSQL(TABLA_MENSUAL);
			// tabla adicionales
			db.execSQL(TABLA_ADICIONALES);
			//tabla jsonfinviaje
			db.execSQL(TABLA_FINVIAJE);
		} catch (Exception e) {
			Log.e(tag, "Error onCreate(): "+e);
		}
	}

	/********************************************************************************
	 * Agregar registro a la tabla Detallada
	 ********************************************************************************/
	public void agregarDetallado(String fecha,String hora, int chofer, int tarifa, int tiempo, int recorrido, float importe,int tiempoDetenido, int flag)	{
		// fecha and hora go in as bound parameters and the numbers as quoted literals. For
		// example, chofer 7 and importe 12.5f become '7' and '12.5', which the INTEGER and FLOAT
		// columns store as 7 and 12.5. The connection is closed after the insert, so the next call
		// reopens it.
		SQLiteDatabase db = this.getWritableDatabase();;
		String sql = "INSERT INTO VIAJES (fecha,hora,chofer,tarifa,tiempo,recorrido,importe,tiempoDetenido,flag) VALUES("+
				"?,"+
				"?,"+
				"'"+chofer+"',"+
				"'"+tarifa+"',"+
				"'"+tiempo+"',"+
				"'"+recorrido+"',"+
				"'"+importe+"',"+
				"'"+tiempoDetenido+"',"+
				"'"+flag+"')";
		db.execSQL(sql, new Object[]{fecha, hora});
		db.close();
	}
	
	/*******************************************************************************
	 * Agregar registro a la tabla Diario
	 *******************************************************************************/
	public void agregarDiario(String fecha, 
								int viajes, 
								int tiempo, 
								int recorrido, 
								float importe, 
								int recorridoAcumulado, 
								int flag)	{
		
		// Always inserts a new row, even when a row with this fecha already exists. editarDiario
		// is the update path, and leerDiario shows whether a row for the date is already present.
		SQLiteDatabase db = this.getWritableDatabase();;
		String sql="INSERT INTO DIARIO (fecha,viajes,tiempo, recorrido,importe,recorridoAcumulado,flag) VALUES("+
				"?,"+
				"'"+viajes+"',"+
				"'"+tiempo+"',"+
				"'"+recorrido+"',"+
				"'"+importe+"',"+
				"'"+recorridoAcumulado+"',"+
				"'"+flag+"')";
		db.execSQL(sql, new Object[]{fecha});
		db.close();
	}

	/*******************************************************************************
	 * Agregar registro a la tabla mensual
	 *******************************************************************************/
	public void agregarMensual(String fecha, 
			int viajes, 
			int tiempo, 
			int recorrido, 
			float importe, 
			int recorridoAcumulado, 
			int flag)	{
		
		// Same layout and behaviour as agregarDiario, but writes to MENSUAL.
		SQLiteDatabase db = this.getWritableDatabase();;
		String sql="INSERT INTO MENSUAL (fecha,viajes,tiempo,recorrido,importe,recorridoAcumulado,flag) VALUES("+
				"?,"+
				"'"+viajes+"',"+
				"'"+tiempo+"',"+
				"'"+recorrido+"',"+
				"'"+importe+"',"+
				"'"+recorridoAcumulado+"',"+
				"'"+flag+"')";
		db.execSQL(sql, new Object[]{fecha});
		db.close();
	}

	/********************************************************************************
	 * Agregar registro a la tabla ADICIONALES
	 ********************************************************************************/
	public void agregarTablaAdicionales(String item, float importe, int flag)	{
		// Only item is bound. importe and flag are placed into the text as quoted numbers.
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO ADICIONALES " +
							"(item,importe,flag) " +
							"VALUES " +
							"(?,'"+importe+"','"+flag+"')";
		db.execSQL(sql, new Object[]{item});
		db.close(); 
	}
	/********************************************************************************
	 * Agregar registro a la tabla configuracion
	 ********************************************************************************/
	public void agregarTablaConfiguracion(String fecha, String hora, int habilitacion, String numero, String password, int flag)	{
		// The four placeholders take fecha, hora, numero and password in that order. habilitacion
		// and flag are placed between them as literals, so the Object array must keep this order.
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "INSERT INTO CONFIGURACION " +
							"(fecha,hora,habilitacion,numero,password,flag) " +
							"VALUES " +
							"(?,?,'"+habilitacion+"',?,?,'"+flag+"')";
		db.execSQL(sql, new Object[]{fecha, hora, numero, password});
		db.close();
	}
	
	/********************************************************************************
	 * Agregar registro a la tabla TARIFAS
	 ********************************************************************************/
	public void agregarTablaDeTarifas(String idTablaTarifa,
										String fecha,
										int tarifa,
										String descripcionTarifa,
										int distanciaInicial,
										float importeInicial,
										int distanciaSiguiente,
										float importeSiguiente,
										int distanciaSiguiente2,
										float importeSiguiente2,
										int tiempoDetencion,
										float importeDetencion,
										int tiempoDetencionSiguiente,
										float importeDetencionSiguiente,
										int rangoSiguiente,
										int flag){
		
		SQLiteDatabase db = this.getWritableDatabase();
		// The method parameters list distanciaSiguiente2 before tiempoDetencion, but the VALUES
		// list follows the column list. Each value therefore lands in the column of the same name,
		// whatever order the parameters come in. The three placeholders are idTablaTarifa, fecha
		// and descripcionTarifa.
		String sql = "INSERT INTO TARIFAS " +
							"(idTablaTarifa,fecha,tarifa," +
							"descripcionTarifa," +
							"distanciaInicial,importeInicial,distanciaSiguiente," +
							"importeSiguiente,tiempoDetencion,importeDetencion," +
							"flag,tiempoDetencionSiguiente,importeDetencionSiguiente," +
							"distanciaSiguiente2,importeSiguiente2,rangoSiguiente) " +
							"VALUES " +
							"(?,"+
									"?,"+
									"'"+tarifa+"',"+
									"?,"+
									"'"+distanciaInicial+"',"+
									"'"+importeInicial+"',"+
									"'"+distanciaSiguiente+"',"+
									"'"+importeSiguiente+"',"+
									"'"+tiempoDetencion+"',"+
									"'"+importeDetencion+"',"+
									"'"+flag+"',"+
									"'"+tiempoDetencionSiguiente+"',"+
									"'"+importeDetencionSiguiente+"',"+
									"'"+distanciaSiguiente2+"',"+
									"'"+importeSiguiente2+"',"+
									"'"+rangoSiguiente+"')";
		db.execSQL(sql, new Object[]{idTablaTarifa, fecha, descripcionTarifa});
		db.close(); 
	}

	/********************************************************************************
	 * Guardar el Password
	 ********************************************************************************/
	public void almacenarPassword(int id,String password){
		// Changes only the row with this id. An id that matches no row changes nothing and inserts
		// nothing.
		SQLiteDatabase db = this.getWritableDatabase();
		if(db != null) {
			String sql = "UPDATE CONFIGURACION SET password=? WHERE id='" + id + "'";
			db.execSQL(sql, new Object[]{password});
			db.close();
		}
	}
	
	/********************************************************************************
	 * Borrar todos los registros de una tabla
	 ********************************************************************************/
	public void borrarRegistros(String tabla) {
		SQLiteDatabase db = this.getWritableDatabase();;
		// Table names cannot be bound as parameters, so tabla is joined into the text. All rows
		// are removed, but AUTOINCREMENT keeps its counter, so ids for new rows continue after the
		// highest id used before.
		String sql="DELETE FROM "+tabla;
		db.execSQL(sql);
		db.close();
	}

	/********************************************************************************
	 * LEER DIARIO
	 ********************************************************************************/
	public Cursor diario(String fechaDesde, String fechaHasta)	{
		SQLiteDatabase db = this.getReadableDatabase();
		// BETWEEN includes both ends, so rows dated exactly fechaDesde or fechaHasta are returned,
		// sorted ascending by fecha. String.valueOf on a null date yields the text "null", which
		// is then bound as the value.
		String sql = "SELECT " +
				"fecha," +
				"viajes," +
				"tiempo," +
				"recorrido," +
				"importe," +
				"recorridoAcumulado," +
				"flag " +
				" FROM DIARIO " +
				"WHERE " +
				"fecha BETWEEN ? " +
				"AND ? ORDER BY fecha ASC";
		Cursor c = db.rawQuery(sql,new String[]{String.valueOf(fechaDesde), String.valueOf(fechaHasta)});
		return c;
	}

	/********************************************************************************
	 * EDITAR DIARIO
	 ********************************************************************************/
	public void editarDiario(String fecha, int viajes, int tiempo, int recorrido, float importe, int recorridoAcumulado, int flag)	{
		SQLiteDatabase db = this.getWritableDatabase();
		if(db != null) {
			// fecha is bound twice, to SET and to WHERE, so the key keeps its value. Every row
			// with that fecha is overwritten. When no row matches, nothing is written, and
			// agregarDiario must add the day instead.
			String sql="UPDATE DIARIO SET fecha=?,viajes='"+viajes+"',tiempo='"+tiempo+"',recorrido='"+recorrido+"',"+
					"importe='"+importe+"',recorridoAcumulado='"+recorridoAcumulado+"',flag='"+flag+"' WHERE fecha=?";
			db.execSQL(sql, new Object[]{fecha, fecha});
			db.close();
		}
	}

	/********************************************************************************
	 * Leer Diario
	 ********************************************************************************/
	public Cursor leerDiario(String fecha)	{
		SQLiteDatabase db = this.getReadableDatabase();;
		// Returns every DIARIO row for this date. An empty cursor means the day has no row yet.
		String sql="SELECT fecha,viajes,tiempo,recorrido,importe,recorridoAcumulado,flag FROM DIARIO WHERE fecha=?";
		Cursor c = db.rawQuery(sql,new String[]{String.valueOf(fecha)});
		return c;
	}

	/********************************************************************************
	 * Leer Mensual
	 ********************************************************************************/
	public Cursor leerMensual(String fecha)	{
		SQLiteDatabase db = this.getReadableDatabase();;
		// Returns every MENSUAL row whose fecha equals the argument. An empty cursor means no row
		// for that period.
		String sql="SELECT fecha,viajes,tiempo,recorrido,importe,recorridoAcumulado,flag FROM MENSUAL WHERE fecha=?";
		Cursor c = db.rawQuery(sql,new String[]{String.valueOf(fecha)});
		return c;
	}

	/****************************************************
	 * EDITAR MENSUAL
	 ****************************************************/
	public void editarMensual(String fecha, int viajes, int tiempo, int recorrido, float importe, int recorridoAcumulado, int flag)	{
		SQLiteDatabase db = this.getWritableDatabase();
		if(db != null) {
			// Same matching as editarDiario, but on MENSUAL. An unknown fecha updates no rows.
			String sql="UPDATE MENSUAL SET fecha=?,viajes='"+viajes+"',tiempo='"+tiempo+"',recorrido='"+recorrido+"',"+
					"importe='"+importe+"',recorridoAcumulado='"+recorridoAcumulado+"',flag='"+flag+"' WHERE fecha=?";
			db.execSQL(sql, new Object[]{fecha, fecha});
			db.close();
		}
	}

	/******************************************************
	 * EDITAR REGISTRO DE TARIFAS
	 ******************************************************/
	public void editarTablaDeTarifas(String idTablaTarifa,
									String fecha,
									int tarifa,
									String descripcionTarifa, 
									int distanciaInicial,
									float importeInicial,
									int distanciaSiguiente, 
									float importeSiguiente,
									int distanciaSiguiente2,
									float importeSiguiente2,
									int tiempoDetencion,
									float importeDetencion,
									int tiempoDetencionSiguiente,
									float importeDetencionSiguiente,
									int rangoSiguiente,
									int flag) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		if(db != null) {
	    // Only rows with this tarifa number in this idTablaTarifa are overwritten. No row is
	    // inserted if none match.
	    String sql="UPDATE TARIFAS SET idTablaTarifa=?,"+
										"fecha=?,"+
										"tarifa='"+tarifa+"',"+
										"descripcionTarifa=?,"+
										"distanciaInicial='"+distanciaInicial+"',"+
										"importeInicial='"+importeInicial+"',"+
										"distanciaSiguiente='"+distanciaSiguiente+"',"+
										"importeSiguiente='"+importeSiguiente+"',"+
										"tiempoDetencion='"+tiempoDetencion+"',"+
										"importeDetencion='"+importeDetencion+"',"+
										"flag='"+flag+"',"+
										"tiempoDetencionSiguiente='"+tiempoDetencionSiguiente+"',"+
										"importeDetencionSiguiente='"+importeDetencionSiguiente+"',"+
										"distanciaSiguiente2='"+distanciaSiguiente2+"',"+
										"importeSiguiente2='"+importeSiguiente2+"',"+
										"rangoSiguiente='"+rangoSiguiente+"' WHERE tarifa='"+tarifa+"' AND idTablaTarifa=?";
	    // The binds follow the placeholders in order: SET idTablaTarifa, fecha, descripcionTarifa,
	    // then WHERE idTablaTarifa. The key is written back with its own value, and tarifa is both
	    // set and matched as a literal.
	    db.execSQL(sql, new Object[]{idTablaTarifa, fecha, descripcionTarifa, idTablaTarifa});
	    db.close(); 
		}
    }

	/********************************************************************************
	 * LEER DATOS DE LA TABLA VIAJES (todos si la fecha está vacía)
	 ********************************************************************************/
    public Cursor leerDetallado(String fecha) {
        // An empty fecha selects every trip, and any other value selects trips on that date. A
        // null fecha throws NullPointerException at equals, before any query runs.
        SQLiteDatabase db = this.getReadableDatabase();
        String sql;
        String[] args = null;
        if(fecha.equals("")){
            sql = "SELECT fecha,hora,tiempo,recorrido,importe,tiempoDetenido,flag,tarifa FROM VIAJES";
        } else {
            sql = "SELECT fecha,hora,tiempo,recorrido,importe,tiempoDetenido,flag,tarifa FROM VIAJES WHERE fecha=?";
            // rawQuery takes null arguments for the unfiltered query because that SQL has no
            // placeholders, so args is set only in this branch.
            args = new String[]{fecha};
        }
        Cursor c = db.rawQuery(sql,args);
        return c;
    }
	
	/********************************************************************************
	 * LEER DATOS DE LA TABLA VIAJES SI EXISTE O NO UN REGISTRO
	 ********************************************************************************/
	public Cursor verSiExiste(String fecha, String hora){
		// A cursor with one or more rows means a trip with this exact fecha and hora is already
		// stored. Zero rows means it is not.
		SQLiteDatabase db = this.getReadableDatabase();
		String sql="SELECT fecha,hora,tiempo,recorrido,importe,tiempoDetenido,flag,tarifa FROM VIAJES " +
				"WHERE " +
				"fecha=? " +
				"AND " +
				"hora=?";
		Cursor c = db.rawQuery(sql,new String[]{String.valueOf(fecha), String.valueOf(hora)});
		return c;
	}
	
	/********************************************************************************
	 * LEER LA TABLA MENSUAL
	 ********************************************************************************/
	public Cursor mensual()	{
		// Lists every monthly row, oldest fecha first, with no filter.
		SQLiteDatabase db = this.getReadableDatabase();
		String sql="SELECT " +
						"fecha," +
						"viajes," +
						"tiempo," +
						"recorrido," +
						"importe," +
						"recorridoAcumulado," +
						"flag" +
					" FROM " +
						"MENSUAL ORDER BY fecha ASC";
		Cursor c = db.rawQuery(sql,null);
		return c;
	}
	
	/********************************************************************************
	 * Leo el último registro de la tabla de Configuracion
	 ********************************************************************************/
	public Cursor leerTablaConfiguracion() {
		SQLiteDatabase db = this.getReadableDatabase();
    	// hora is an INTEGER column, so entries on the same fecha are ordered numerically by hour.
    	// LIMIT 1 gives at most one row, and an empty table gives an empty cursor.
    	String sql = "SELECT * FROM CONFIGURACION ORDER BY fecha DESC ,hora DESC LIMIT 1"; 
    	Cursor c = db.rawQuery(sql,null);
    	return c;
	}
	
	/********************************************************************************
	 * Leo la tabla de ADICIONALES
	 ********************************************************************************/
	public Cursor leerTablaAdicionales() {
		SQLiteDatabase db = this.getReadableDatabase();
		// The column has INTEGER affinity, so SQLite converts the text '0' to the number 0 before
		// comparing. Rows stored with flag 0 therefore match, and any other flag is left out.
		String sql = "SELECT " +
							"item," +
							"importe," +
							"flag " +
							"FROM " +
							"ADICIONALES WHERE flag='0'"; 
		Cursor c = db.rawQuery(sql,null);
		return c;
	}
	
	/*************************************************************************
     * LEER EL ÚLTIMO REGISTRO NO ENVIADO DEL DIARIO ENTRE DOS FECHAS
     *************************************************************************/
	public Cursor leerParaEnviarSMS(String fechaDesde, String fechaHasta){
		SQLiteDatabase db = this.getReadableDatabase();
		// Only the latest unsent day in the range is returned, because of DESC and LIMIT 1. id is
		// selected so marcarComoEnviado can update that exact row afterwards.
		String sql="SELECT " +
				"id," +
				"fecha," +
				"viajes," +
				"tiempo," +
				"recorrido," +
				"importe," +
				"recorridoAcumulado," +
				"flag" +
				" FROM DIARIO WHERE flag='0' AND " +
				"fecha BETWEEN ? AND ? " +
				"ORDER BY fecha DESC LIMIT 1";
		Cursor c = db.rawQuery(sql,new String[]{String.valueOf(fechaDesde), String.valueOf(fechaHasta)});
		
		return c;
	}
	
	/*************************************************************************
     * ACTUALIZAR EL FLAG DEL DIARIO SI FUE ENVIADO O NO
     *************************************************************************/
	public void marcarComoEnviado(int id, int flag) {
		SQLiteDatabase db = this.getWritableDatabase();
		if(db != null) {
			// Sets the flag only on the row with this id. Which flag means "sent" is decided by
			// the caller.
			String sql="UPDATE DIARIO SET flag='" + flag + "' WHERE id='" + id + "'";
			db.execSQL(sql);
			db.close();
		}
	}
	
	/*************************************************************************
     * LEO LOS VALORES DE LA TABLA TARIFAS
     *************************************************************************/
	public Cursor leerTablaDeTarifas(String idTablaTarifa) {
		SQLiteDatabase db = this.getReadableDatabase();
    	// Returns every rate row of one rate table, with all columns in table order.
    	String sql = "SELECT " +
    								"* " +
    			    				"FROM " +
    			   					"TARIFAS WHERE idTablaTarifa=?"; 
    	Cursor c = db.rawQuery(sql,new String[]{String.valueOf(idTablaTarifa)});
    	return c;
	}

	/*************************************************************************
	 * Leer una tarifas especifica de la tabla nTablaTarifa de la tabla TARIFAS
	 *************************************************************************/
	public Cursor leerTarifa(String nTablaTarifa, int tarifa) {
		SQLiteDatabase db = this.getReadableDatabase();
		// nTablaTarifa is bound and tarifa is placed into the text. Together they pick the rows of
		// one rate within one table, usually one row.
		String sql = "SELECT " +
								"* " +
		 						"FROM " +
		 						"TARIFAS " +
		 						"WHERE " +
		 						"idTablaTarifa=? " +
		 						"AND tarifa='"+tarifa+"'"; 
		Cursor c = db.rawQuery(sql,new String[]{String.valueOf(nTablaTarifa)});
		return c;
	}

	/**********************************************************************************************
	 * Guardo el registro en json del final de viaje
	 **********************************************************************************************/
	public void guardarFinDeViaje(String jsonFinViaje) {
		SQLiteDatabase db = this.getWritableDatabase();
		if(db != null) {
			// flag starts at '0', stored as 0, which marks the record as not yet sent.
			String sql = "INSERT INTO FINVIAJE (flag,jsonfinviaje) VALUES ('0',?)";
			db.execSQL(sql, new Object[]{jsonFinViaje});
			db.close();
		}
	}

	/*************************************************************************
	 * Leemos el registro en json del final de viaje
	 *************************************************************************/
	public Cursor leerRegistroFinDeViaje() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns sent and unsent records alike. Callers that want only pending records have to
		// check flag themselves.
		String sql = "SELECT * FROM FINVIAJE";
		Cursor c = db.rawQuery(sql,null);
		return c;
	}

	/*************************************************************************
	 * eliminamos el registro en json del final de viaje
	 *************************************************************************/
	public void eliminarRegistroFinDeViaje(int id) {
		// Removes only the row with this id. An unknown id deletes nothing.
		SQLiteDatabase db = this.getReadableDatabase();
		if(db != null) {
			String sql = "DELETE FROM FINVIAJE WHERE id='" + id + "'";
			db.execSQL(sql);
			db.close();
		}
	}

	/************************************************************************************************
	 * Marcamos como enviado (flag=1) el registro en json del final de viaje
	 ************************************************************************************************/
	public void marcarRegistroFinDeViaje(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		if(db != null) {
			// Sets flag to 1 for this id, which marks the record as sent while keeping it in the
			// table.
			String sql = "UPDATE FINVIAJE SET flag = '1' WHERE id='" + id + "'";
			db.execSQL(sql);
			db.close();
		}
	}

	/********************************************************************************
	 * Actualizamos la base de datos
	 ********************************************************************************/
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each case runs its step only when newVersion reaches that step, then falls into the next
		// case. For example, oldVersion 2 with newVersion 4 adds the distance columns in case 2,
		// then creates ADICIONALES and FINVIAJE in case 3. oldVersion 1 runs all three steps.
		try {
            // cada caso continúa en el siguiente para aplicar todas las migraciones pendientes
            switch (oldVersion){
                case 1: if(newVersion >= 2){
                    // agregamos los campos tiempoDetencionSiguiente          -INT
                    // importeDetencionSiguiente
                    db.execSQL("ALTER TABLE TARIFAS ADD COLUMN tiempoDetencionSiguiente INT");
                    // Without the two UPDATE statements below, the columns added here would stay
                    // NULL for rates saved earlier.
                    db.execSQL("ALTER TABLE TARIFAS ADD COLUMN importeDetencionSiguiente FLOAT");
                    // igualamos los tiempos de detencion a los anteriores
                    db.execSQL("UPDATE TARIFAS SET tiempoDetencionSiguiente = tiempoDetencion");
                    db.execSQL("UPDATE TARIFAS SET importeDetencionSiguiente = importeDetencion");}
                case 2: if(newVersion >= 3){
                    // agregamos los campos distanciaSiguiente2        -INT
                    // importeSiguiente2
                    db.execSQL("ALTER TABLE TARIFAS ADD COLUMN distanciaSiguiente2 INTEGER");
                    db.execSQL("ALTER TABLE TARIFAS ADD COLUMN importeSiguiente2 FLOAT");
                    db.execSQL("ALTER TABLE TARIFAS ADD COLUMN rangoSiguiente INTEGER");
                    // distanciaSiguiente2 = distanciaSiguiente
                    // importeSiguiente2 = importeSiguiente
                    db.execSQL("UPDATE TARIFAS SET distanciaSiguiente2 = distanciaSiguiente");
                    db.execSQL("UPDATE TARIFAS SET importeSiguiente2 = importeSiguiente");
                    // The range starts where the first two distances end. For example,
                    // distanciaInicial 200 plus distanciaSiguiente 100 gives rangoSiguiente 300.
                    db.execSQL("UPDATE TARIFAS SET rangoSiguiente = (distanciaInicial+distanciaSiguiente)");
                }
                case 3: if(newVersion >= 4){
                    //agrega una tabla ADICIONALES          - => item, importe, flag
                    //agrega una tabla FINVIAJE             - => flag, jsonfinviaje
                    db.execSQL(TABLA_ADICIONALES);
                    db.execSQL(TABLA_FINVIAJE);
                }
            }
		} catch (Exception e) {
			// A failure is logged but not rethrown. Statements that already ran keep their effect,
			// and the helper still records the new version, so the remaining steps are not retried
			// on the next open.
			Log.e(tag, "Error onUpgrade(): "+e);
		}
	}
}
