package com.weldadex.frog.pay.model

/**
 * Base class for member rows, each holding one PayCountModel, while subclasses supply the layout
 * view type.
 */
abstract class MemberVhModel(val model:PayCountModel) : IPayVhModelType {
}
