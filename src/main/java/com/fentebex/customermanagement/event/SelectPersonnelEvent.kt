package com.fentebex.customermanagement.event

//添加人员返回
class SelectPersonnelEvent(var idStr: String?,var nameStr:String?,var names:Array<String>?)
