/*
 * Holds two composable lambdas, each built once as a field of one shared object so every use gets
 * the same instance: the first draws the back icon with its content description, the second stacks
 * two CustomSwitch controls in a column.
 */
package com.talrinia.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.DrawableRes

internal object ComposableSingletonsComposeAppComponents {
    //Back button icon
    internal val lambda1 = composableLambdaInstance(409145852, false) @Composable { Image(painterResource(DrawableRes.backIcon), "Back button") }

    //Custom Switch
    internal val lambda2 = composableLambdaInstance(1444217094, false) @Composable { Column {
        // Each switch gets its own 100 dp square box, and its onCheckedChange is an empty lambda,
        // so a change of state reaches no handler here.
        Box(Modifier.size(100.dp)) {
            CustomSwitch(onCheckedChange = {})
        }
        Box(Modifier.size(100.dp)) {
            CustomSwitch(onCheckedChange = {})
        }

    } }
}
