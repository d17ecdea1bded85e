/*
 * Backend targets; a pelrera.server.url system property, read once at enum initialisation,
 * overrides the production URL.
 */
package com.pelrera.app.network

enum class Server(val description: String, val url: String){
    DEV("dev", "https://dev.service.example"),
    PRO("pro", System.getProperty("pelrera.server.url", "https://service.example"))
}
