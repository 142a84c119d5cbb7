/*
 * Declares the single method through which an EmployeeFragment receives its injected dependencies.
 */
package pl.com.ralmetra.centauros.settings.employee.fragment;

public interface EmployeeFragment_GeneratedInjector {
  void injectEmployeeFragment(EmployeeFragment employeeFragment);
}
