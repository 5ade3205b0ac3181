/*
 * Exposes a repository name and a commit hash as fixed strings.
 */
package app.common

object BuildInfo {
    val repositoryName = "YOUR_ID_HERE"
    val commitHash = "YOUR_KEY_HERE"
}
