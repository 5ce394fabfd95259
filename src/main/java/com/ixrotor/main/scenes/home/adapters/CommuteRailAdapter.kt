package com.ixrotor.main.scenes.home.adapters

import com.ixrotor.main.enums.HomeCardType

/**
 * The home rail's adapter as CommuteRailViewHolder builds it: the cards of HomeRailAdapter, one
 * layout per card type, each card reporting its type when tapped.
 */
class CommuteRailAdapter(items: List<HomeCardType>, onClick: (HomeCardType) -> Unit) : HomeRailAdapter(items, onClick)
