/*
 * Response holding barcode results for an uploaded image; Lombok supplies accessors, both
 * constructors and a builder.
 */
package com.telrenor.docs.client.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BarCodeResponseDto extends BaseResponseDTO  {


    List<BarCodeDto> barCodeDtos;



}
