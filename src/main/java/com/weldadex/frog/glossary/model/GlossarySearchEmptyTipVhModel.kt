package com.weldadex.frog.glossary.model

/**
 * Use to show tip on searchlist
 */
class GlossarySearchEmptyTipVhModel
