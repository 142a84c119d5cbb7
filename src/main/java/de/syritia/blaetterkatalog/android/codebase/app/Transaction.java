/*
 * Contract for a unit of work with three ways to finish: commit, commit while keeping the
 * connection open, or rollback.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

public interface Transaction {
  void commit();
  void commitAndKeepConnectionOpen();
  void rollback();
}
