package com.weldadex.frog.pay.model

/**
 * Carries no data; its row renderer takes no arguments.
 */
class PayNormalAdBenefitsVhModel : IPayVhModelType
