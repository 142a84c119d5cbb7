package pl.com.ralmetra.centauros.ralmetraRun.payment.model

/**
 * [status] status transakcji:
0 = ANULOWANA
1 = NOWA
2 = ZAKOŃCZONA
3 = ZWRÓCONA
 */

data class StatusResponse(val status: TransactionStatusType)
