/*
 * Single injection hook that fills the dependencies of a given CardService.
 */
package pl.com.ralmetra.centauros.crm.service;

public interface CardService_GeneratedInjector {
    void injectCardService(CardService cardService);
}
