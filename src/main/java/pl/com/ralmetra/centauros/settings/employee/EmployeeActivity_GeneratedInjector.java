/*
 * Declares the single method through which an EmployeeActivity receives its injected dependencies.
 */
package pl.com.ralmetra.centauros.settings.employee;

public interface EmployeeActivity_GeneratedInjector {
  void injectEmployeeActivity(EmployeeActivity employeeActivity);
}
