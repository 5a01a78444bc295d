/*
 * Declares the entry point through which a SoldenexMessagingService receives its injected members.
 */
package org.soldenex.soldenex.domain.services.notifications;

public interface SoldenexMessagingService_GeneratedInjector {
  void injectSoldenexMessagingService(SoldenexMessagingService soldenexMessagingService);
}
