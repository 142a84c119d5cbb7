/*
 * Injection hook that fills the dependencies of a given CrmActivityV6.
 */
package pl.com.ralmetra.centauros.crmV6;

public interface CrmActivityV6_GeneratedInjector {
    void injectCrmActivityV6(CrmActivityV6 crmActivityV6);
}
