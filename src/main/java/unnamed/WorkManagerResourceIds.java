/*
 * Holds integer resource ids for WorkManager's system-service enable defaults and test
 * configuration, as mutable static fields.
 */
package unnamed;

public abstract class WorkManagerResourceIds {
   public static int enable_system_alarm_service_default = 2131034137;
   public static int enable_system_foreground_service_default = 2131034138;
   public static int enable_system_job_service_default = 2131034139;
   public static int workmanager_test_configuration = 2131034143;
}
