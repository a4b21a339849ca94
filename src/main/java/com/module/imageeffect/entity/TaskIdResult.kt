package com.module.imageeffect.entity

/**
 * Reply to a task creation: task_id of the queued task, or a code other than 10000 with a message.
 */
data class TaskIdResult(
    val code: Int = 0,
    val message: String = "",
    val task_id: String = ""
)
