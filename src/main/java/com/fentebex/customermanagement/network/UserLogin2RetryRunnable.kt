/*
 * Delayed login retry: replays the failed consumer's map and subscriber through model.userLoginS.
 */
package com.fentebex.customermanagement.network

class UserLogin2RetryRunnable(private val consumer: UserLogin2ErrorConsumer) : Runnable {

    override fun run() {
        consumer.model.userLoginS(consumer.map, consumer.subScriber)
    }
}
