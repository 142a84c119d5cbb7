package pl.com.ralmetra.centauros.crmV6.model

/**
 * The data of the club registration's answer (loyalty/api/v2/Club/member); the app reads only
 * the answer's errors and status, none of its fields.
 */
class CrmRegisterResponse
