/*
 * Injection hook that fills the dependencies of a given CrmProductService.
 */
package pl.com.ralmetra.centauros.crm.service;

public interface CrmProductService_GeneratedInjector {
    void injectCrmProductService(CrmProductService crmProductService);
}
